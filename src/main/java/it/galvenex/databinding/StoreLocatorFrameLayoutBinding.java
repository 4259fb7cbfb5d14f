/*
 * Wraps a layout whose root is a FrameLayout and references no child views, so bind only checks
 * and casts the view it is given.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StoreLocatorFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private StoreLocatorFrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreLocatorFrameLayoutBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and leave root null; here a null rootView
    // fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoreLocatorFrameLayoutBinding((FrameLayout) rootView);
  }
}
