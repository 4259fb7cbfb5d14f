/*
 * Binds the activity_runway_video layout. bind requires the app_busy include, which it wraps in
 * AppBusyLinearBinding, and a FrameLayout container. It throws a NullPointerException naming
 * whichever of the two it finds missing first.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * A view binding class for the activity_runway_video layout file.
 */
public final class RunwayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyLinearBinding appBusy;

  @NonNull
  public final FrameLayout container;

  private RunwayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBusyLinearBinding appBusy,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attaching, so the addView branch
   * never runs and no layout params come from a parent.
   */
  @NonNull
  public static RunwayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through addView when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static RunwayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_runway_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunwayVideoBinding bind(@NonNull View rootView) {
    int id;
    // If app_busy is missing, id is R.id.app_busy and container is never looked up. If only
    // container is missing, id is R.id.container when the message is built.
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // The found include root is passed to AppBusyLinearBinding.bind, and the result is exposed as
      // appBusy. This step is reached only when app_busy exists.
      AppBusyLinearBinding binding_appBusy = AppBusyLinearBinding.bind(appBusy);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other class throws
      // ClassCastException.
      return new RunwayVideoBinding((ConstraintLayout) rootView, binding_appBusy, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
