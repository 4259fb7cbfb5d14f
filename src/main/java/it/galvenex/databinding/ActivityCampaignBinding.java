/*
 * Gives typed access to the views of the activity_campaign layout. inflate creates the view tree
 * and hands its root to bind. bind looks up each required child by ID and wraps the results in an
 * immutable binding, or it throws naming the first ID it could not find. The notification area is
 * itself a nested binding, built over a single child view.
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

public final class ActivityCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Built by NotificationItemBinding.bind over the child with ID app_actions_notification, so it
   * exposes that child's inner views rather than one widget.
   */
  @NonNull
  public final NotificationItemBinding notificationArea;

  private ActivityCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationItemBinding notificationArea, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.notificationArea = notificationArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.app_actions_notification;
      View appActionsNotification = ViewBindings.findChildViewById(rootView, id);
      if (appActionsNotification == null) {
        break missingId;
      }
      // Runs before the container lookup, so a failure inside the nested bind surfaces before
      // container is checked and does not pass through the missing-ID message below.
      NotificationItemBinding notificationArea = NotificationItemBinding.bind(appActionsNotification);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing child is therefore reported
      // before a root that is not a ConstraintLayout fails with ClassCastException.
      return new ActivityCampaignBinding((ConstraintLayout) rootView, notificationArea, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
