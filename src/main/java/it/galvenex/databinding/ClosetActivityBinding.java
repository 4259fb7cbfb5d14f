/*
 * Binds the closet activity layout: a FrameLayout root holding an included notification layout and
 * a container FrameLayout. The notification child is wrapped in its own NotificationItemBinding,
 * so its inner views are reached through a nested binding. The no-argument inflate serves callers
 * that attach getRoot() themselves, for example as activity content.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ClosetActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the included view, not the view itself; use
   * appActionsNotification.getRoot() to reach that view.
   */
  @NonNull
  public final NotificationItemBinding appActionsNotification;

  @NonNull
  public final FrameLayout container;

  private ClosetActivityBinding(@NonNull FrameLayout rootView,
      @NonNull NotificationItemBinding appActionsNotification, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appActionsNotification = appActionsNotification;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent-derived layout params and nothing attached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_closet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_actions_notification;
      View appActionsNotification = ViewBindings.findChildViewById(rootView, id);
      if (appActionsNotification == null) {
        break missingId;
      }
      // The nested bind runs before the container lookup, so anything it throws surfaces before a
      // missing container would be reported.
      NotificationItemBinding binding_appActionsNotification = NotificationItemBinding.bind(appActionsNotification);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ClosetActivityBinding((FrameLayout) rootView, binding_appActionsNotification,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
