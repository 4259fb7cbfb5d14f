/*
 * Binds the activity_product view tree to a ConstraintLayout root, a FrameLayout container and the
 * binding of an included notification item layout. The one-argument inflate delegates to the
 * three-argument one, which inflates the tree and calls bind. bind finds each required view in
 * order, wraps the included view in its own binding, and throws NullPointerException naming the
 * first id it cannot find.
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

public final class ProductActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view found under app_actions_notification.
   */
  @NonNull
  public final NotificationItemBinding actionsNotification;

  @NonNull
  public final FrameLayout container;

  private ProductActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationItemBinding actionsNotification, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.actionsNotification = actionsNotification;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a parent
    // and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent supplies layout parameters while the inflated root is
    // still what is returned. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.app_actions_notification;
      View actionsNotification = ViewBindings.findChildViewById(rootView, id);
      if (actionsNotification == null) {
        break missingId;
      }
      // The nested binding is built before the container lookup, so NotificationItemBinding.bind
      // runs even when container turns out to be missing.
      NotificationItemBinding binding_actionsNotification = NotificationItemBinding.bind(actionsNotification);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ProductActivityBinding((ConstraintLayout) rootView, binding_actionsNotification,
          container);
    }
    // The id left in place is app_actions_notification or container, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
