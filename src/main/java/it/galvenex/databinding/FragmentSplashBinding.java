/*
 * Inflates or binds the fragment_splash layout and holds typed references to its progress bar and
 * image view. inflate builds the view tree and hands it to bind. bind looks up each required child
 * and either builds the holder or throws, so every instance has both views present.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar splashProgressBar;

  @NonNull
  public final ImageView splashSLImageView;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar splashProgressBar, @NonNull ImageView splashSLImageView) {
    this.rootView = rootView;
    this.splashProgressBar = splashProgressBar;
    this.splashSLImageView = splashSLImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params without adding the view. The view is added by hand below, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the identifier of the lookup that failed, so the message names
    // that view. Views are checked in declaration order, progress bar first, so when both are
    // missing only the progress bar is reported.
    missingId: {
      id = R.id.splash_progress_bar;
      ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      id = R.id.splash_sl_image_view;
      ImageView splashSLImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashSLImageView == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, splashProgressBar,
          splashSLImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
