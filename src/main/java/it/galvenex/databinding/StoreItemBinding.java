/*
 * Inflates or binds a store row with a title, a notification count, a dot marker and a forward
 * arrow. bind looks up all four children in order and throws a NullPointerException naming the
 * first missing one. A returned StoreItemBinding therefore always has every field set.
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

public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * NavigationItemMoreTextBinding looks up the same id name, so a rename there must match here.
   */
  @NonNull
  public final ImageView lookMoreStoreItemForwardImageView;

  /**
   * Typed as a plain View, so any view type under store_dot_item is accepted.
   */
  @NonNull
  public final View storeDotItem;

  @NonNull
  public final TextView storeItemNotificationsNumber;

  @NonNull
  public final TextView storeItemTitle;

  private StoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lookMoreStoreItemForwardImageView, @NonNull View storeDotItem,
      @NonNull TextView storeItemNotificationsNumber, @NonNull TextView storeItemTitle) {
    this.rootView = rootView;
    this.lookMoreStoreItemForwardImageView = lookMoreStoreItemForwardImageView;
    this.storeDotItem = storeDotItem;
    this.storeItemNotificationsNumber = storeItemNotificationsNumber;
    this.storeItemTitle = storeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the store item; a true attachToParent needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.layout_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.look_more_store_item_forward_image_view;
      ImageView lookMoreStoreItemForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreStoreItemForwardImageView == null) {
        break missingId;
      }

      id = R.id.store_dot_item;
      View storeDotItem = ViewBindings.findChildViewById(rootView, id);
      if (storeDotItem == null) {
        break missingId;
      }

      id = R.id.store_item_notifications_number;
      TextView storeItemNotificationsNumber = ViewBindings.findChildViewById(rootView, id);
      if (storeItemNotificationsNumber == null) {
        break missingId;
      }

      id = R.id.store_item_title;
      TextView storeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitle == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a missing child is reported before a wrong
      // root type throws ClassCastException.
      return new StoreItemBinding((ConstraintLayout) rootView, lookMoreStoreItemForwardImageView,
          storeDotItem, storeItemNotificationsNumber, storeItemTitle);
    }
    // With both store_dot_item and store_item_title missing, the message names store_dot_item, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
