/*
 * Binds an already inflated notification item view. There is no inflate method, so the caller
 * supplies the root. bind finds the action button and title by id and reuses the root itself as
 * the layout field, throwing with the resource name of the first missing id.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionButton, @NonNull ConstraintLayout layout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    // layout and getRoot return the same object, so there is no separate lookup for it that could
    // fail.
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.notification_action_btn;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root view is also exposed as the item layout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The title is searched after the root cast, so a root that is not a ConstraintLayout throws
      // ClassCastException before the title is checked.
      id = R.id.notification_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, actionButton, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
