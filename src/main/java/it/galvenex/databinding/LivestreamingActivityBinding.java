/*
 * Binds the livestreaming activity layout, which holds two included layouts, each wrapped in its
 * own binding, plus a back button and a FrameLayout container. The one-argument inflate builds the
 * tree with no parent, and the three-argument inflate can attach it. Both end in bind, which
 * checks the ids in order and throws a NullPointerException that names the first one absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LivestreamingActivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationItemBinding appActionsNotification;

  @NonNull
  public final AppBusyProgressBinding appBusy;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout container;

  private LivestreamingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationItemBinding appActionsNotification, @NonNull AppBusyProgressBinding appBusy,
      @NonNull ImageButton backButton, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appActionsNotification = appActionsNotification;
    this.appBusy = appBusy;
    this.backButton = backButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is returned unattached, so the caller must
   * place it in a window or parent itself.
   */
  @NonNull
  public static LivestreamingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_livestreaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The notification include is bound before app_busy, so a fault inside it is reported first,
      // under its own inner id, by NotificationItemBinding.bind.
      id = R.id.app_actions_notification;
      View appActionsNotification = ViewBindings.findChildViewById(rootView, id);
      if (appActionsNotification == null) {
        break missingId;
      }
      NotificationItemBinding bindingAppActionsNotification = NotificationItemBinding.bind(appActionsNotification);

      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // A failure inside AppBusyProgressBinding.bind surfaces before back_button and container are looked
      // up.
      AppBusyProgressBinding bindingAppBusy = AppBusyProgressBinding.bind(appBusy);

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four top-level lookups have
      // succeeded.
      return new LivestreamingActivityBinding((ConstraintLayout) rootView,
          bindingAppActionsNotification, bindingAppBusy, backButton, container);
    }
    // This line is reached only through a break, and id names the top-level lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
