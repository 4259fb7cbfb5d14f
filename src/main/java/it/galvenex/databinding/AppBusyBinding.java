/*
 * Wraps a view whose root is a FrameLayout and that has no bound children, so binding is just a
 * null check and a cast.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppBusyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppBusyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBusyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a FrameLayout throws ClassCastException here.
    return new AppBusyBinding((FrameLayout) rootView);
  }
}
