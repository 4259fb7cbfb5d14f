/*
 * Wraps layout_notification_center_fragment_item, a list row with a forward image, title, subtitle
 * and separator under a ConstraintLayout root. inflate creates the row and calls bind. bind
 * resolves each child by id in turn and returns a fully filled binding or throws at the first
 * absent id. Field names and the ids they read from differ, so changing an id in the layout means
 * changing the matching constant here.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class NotificationCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
@NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View separator;

private NotificationCenterItemBinding(@NonNull ConstraintLayout root,
    @NonNull ImageView forwardImage, @NonNull TextView subtitle, @NonNull TextView title,
    @NonNull View separator) {
this.root = root;
    this.forwardImage = forwardImage;
    this.subtitle = subtitle;
    this.title = title;
    this.separator = separator;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_center_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // forwardImage is read from the look_more_item id and the two texts from settings_item ids;
      // these are the ids the row layout must define.
      id = R.id.look_more_item_forward_image_view;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.settings_item_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.settings_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The separator field is read from the id view2.
      id = R.id.view2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new NotificationCenterItemBinding((ConstraintLayout) rootView, forwardImage, subtitle,
          title, separator);
    }
    // Reached only through a break. id is then the first lookup that returned null, and its
    // resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
