/*
 * Binds the web view activity layout: a ConstraintLayout root with a container FrameLayout and two
 * included layouts wrapped in their own bindings. A one-argument inflate for callers without a
 * parent delegates to the three-argument form. That form ends in bind, which resolves the children
 * in order and throws naming the first missing id.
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

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A FrameLayoutBinding over the include at R.id.progress_bar, not a ProgressBar widget.
   */
  @NonNull
  public final FrameLayoutBinding progressBar;

  @NonNull
  public final BackToolbarBinding toolbar;

  private WebviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayoutBinding progressBar,
      @NonNull BackToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and the addView
    // branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing container stops the search at once, and neither include is looked up or bound.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so FrameLayoutBinding.bind never receives null, and an
      // exception it throws propagates before the toolbar is looked up.
      FrameLayoutBinding binding_progressBar = FrameLayoutBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout here; another root type throws ClassCastException.
      return new WebviewActivityBinding((ConstraintLayout) rootView, container,
          binding_progressBar, binding_toolbar);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
