/*
 * Binds the looks activity layout, a ConstraintLayout root holding an included notification item
 * and a FrameLayout container. The one-argument inflate suits callers with no parent view. Both
 * inflate overloads end in bind, which resolves the two children and throws NullPointerException
 * naming the first one missing.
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

public final class LooksActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationItemBinding appActionsNotification;

  @NonNull
  public final FrameLayout container;

  private LooksActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationItemBinding appActionsNotification, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appActionsNotification = appActionsNotification;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static LooksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_looks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooksActivityBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_actions_notification;
      View appActionsNotification = ViewBindings.findChildViewById(rootView, id);
      if (appActionsNotification == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding at once. An exception from that call
      // propagates out before container is looked up.
      NotificationItemBinding binding_appActionsNotification =
          NotificationItemBinding.bind(appActionsNotification);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new LooksActivityBinding((ConstraintLayout) rootView, binding_appActionsNotification,
          container);
    }
    // Reached only through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
