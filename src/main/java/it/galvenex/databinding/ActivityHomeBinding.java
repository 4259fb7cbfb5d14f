/*
 * Holds typed references to the views of the activity_home layout so callers reach them without
 * repeated lookups. Both inflate overloads create the view tree and hand its root to bind, which
 * finds each required child by ID and stops at the first one absent. Instances come only from
 * bind, since the constructor is private. The notification child is an included layout, so bind
 * wraps it in NotificationItemBinding instead of storing the bare view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public final class ActivityHomeBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final NotificationItemBinding appActionsNotification;

  public final SLBottomNavigation bottomNavigation;

  public final FrameLayout container;

  private ActivityHomeBinding(
      ConstraintLayout rootView,
      NotificationItemBinding appActionsNotification,
      SLBottomNavigation bottomNavigation,
      FrameLayout container) {
    this.rootView = rootView;
    this.appActionsNotification = appActionsNotification;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. The
    // lookups follow the IDs' alphabetical order, so with several views absent the earliest of
    // them is the one reported.
    missingId: {
      id = R.id.app_actions_notification;
      View appActionsNotification = ViewBindings.findChildViewById(rootView, id);
      if (appActionsNotification == null) {
        break missingId;
      }
      NotificationItemBinding binding_appActionsNotification = NotificationItemBinding.bind(appActionsNotification);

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

      return new ActivityHomeBinding((ConstraintLayout) rootView, binding_appActionsNotification,
          bottomNavigation, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and the view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new layout root, not the
    // parent, and bind needs that root. The parent still supplies layout params. When
    // attachToParent is true, the parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
