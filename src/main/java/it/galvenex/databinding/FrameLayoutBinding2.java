package it.galvenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a bare FrameLayout and no child views are referenced. Only bind is offered, with no
 * inflate.
 */
public final class FrameLayoutBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private FrameLayoutBinding2(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameLayoutBinding2 bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence the explicit check. A non-FrameLayout root then
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameLayoutBinding2((FrameLayout) rootView);
  }
}
