/*
 * Holds typed references to the catalogue activity's views: a blur view, a bottom navigation bar
 * and a frame container under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks the children up by id and builds the instance only when all three are found; otherwise it
 * throws with the first absent id.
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

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public final class ActivityCatalogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final SLBottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout container;

  private ActivityCatalogueBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull SLBottomNavigation bottomNavigation, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
   */
  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies layout params. Attaching is
    // done below, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      SLBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityCatalogueBinding((ConstraintLayout) rootView, blurView, bottomNavigation,
          container);
    }
    // id still holds the id whose lookup failed. For example, if blurView was found but the bar
    // was not, it is R.id.bottom_navigation, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
