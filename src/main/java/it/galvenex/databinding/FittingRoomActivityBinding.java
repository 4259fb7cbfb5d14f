/*
 * Gives typed access to the fitting room activity layout, whose root is a single FrameLayout
 * exposed both as the root and as frame. There is an extra inflate form with no parent, for use as
 * an activity's content. bind does no child lookups; it only checks for null and casts.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.galvenex.R;

public final class FittingRoomActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private FittingRoomActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FittingRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FittingRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fitting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FittingRoomActivityBinding bind(@NonNull View rootView) {
    // A null root is the only failure this bind reports, because the root itself is the only view
    // it needs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frame and rootView are the same object; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout frame = (FrameLayout) rootView;

    return new FittingRoomActivityBinding((FrameLayout) rootView, frame);
  }
}
