/*
 * Wraps a layout whose only bound view is its FrameLayout root, so rootView and rootLayout always
 * reference the same object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class FragmentContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout rootLayout;

  private FragmentContainerBinding(FrameLayout rootView, FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContainerBinding bind(View rootView) {
    // This explicit check is needed because bind has no child lookup that would otherwise report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a FrameLayout.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new FragmentContainerBinding((FrameLayout) rootView, rootLayout);
  }
}
