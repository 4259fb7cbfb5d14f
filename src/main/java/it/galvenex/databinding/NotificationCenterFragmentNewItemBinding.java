/*
 * Binds one notification list item: a forward image, title and subtitle text views, and a plain
 * view2, all under a ConstraintLayout root. bind looks these up in that order and throws on the
 * first one that is absent; inflate only creates the tree and passes it to bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class NotificationCenterFragmentNewItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView forwardImage;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it without a cast.
   */
  public final View view2;

  private NotificationCenterFragmentNewItemBinding(ConstraintLayout rootView,
      ImageView forwardImage, TextView subtitle, TextView title, View view2) {
    this.rootView = rootView;
    this.forwardImage = forwardImage;
    this.subtitle = subtitle;
    this.title = title;
    this.view2 = view2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationCenterFragmentNewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this call fails at addView below.
    View root = inflater.inflate(R.layout.layout_notification_center_fragment_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationCenterFragmentNewItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order and id is updated before each one, so the exception below
      // names the first view that is absent.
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
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      // Reached only when all four children exist; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NotificationCenterFragmentNewItemBinding((ConstraintLayout) rootView, forwardImage,
          subtitle, title, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
