/*
 * Binds the activity_explore layout, whose ConstraintLayout root holds a bottom navigation view
 * and a FrameLayout container. inflate passes the new root to bind, which finds both views by id
 * in that order and throws, naming the first one that is missing.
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
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public final class ExploreBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SLBottomNavigation navigation;

  @NonNull
  public final FrameLayout container;

  private ExploreBinding(@NonNull ConstraintLayout rootView, @NonNull SLBottomNavigation navigation,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, which leaves the root detached for the caller
   * to place.
   */
  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is named navigation while the id is bottom_navigation; the id on this line is
      // what must match the layout.
      id = R.id.bottom_navigation;
      SLBottomNavigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a different root type throws ClassCastException.
      return new ExploreBinding((ConstraintLayout) rootView, navigation, container);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
