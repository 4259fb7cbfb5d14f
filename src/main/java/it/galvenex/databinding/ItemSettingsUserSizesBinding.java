/*
 * Wraps one user-sizes settings item row, rooted in a ConstraintLayout, with typed access to its
 * four required children, among them a nested RecyclerView. inflate creates the row from its
 * layout and delegates to bind. bind resolves the children by id in order and throws naming the
 * first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ItemSettingsUserSizesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final ImageView sizeForwardImage;

  /**
   * Both text fields come from ids prefixed sizes_landing_item, not from ids that match their
   * field names.
   */
  @NonNull
  public final TextView selectedItemText;

  @NonNull
  public final TextView titleText;

  private ItemSettingsUserSizesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRecyclerview, @NonNull ImageView sizeForwardImage,
      @NonNull TextView selectedItemText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemsRecyclerview = itemsRecyclerview;
    this.sizeForwardImage = sizeForwardImage;
    this.selectedItemText = selectedItemText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsUserSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the row root, not parent, reaches bind. A supplied parent
    // still provides layout params, and the row is added by hand when asked.
    View root = inflater.inflate(R.layout.layout_settings_user_sizes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsUserSizesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If size_forward_image is missing, id equals R.id.size_forward_image at the break, the two
    // text lookups never run, and the message names that id.
    missingId: {
      id = R.id.items_recyclerview;
      RecyclerView itemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.size_forward_image;
      ImageView sizeForwardImage = ViewBindings.findChildViewById(rootView, id);
      if (sizeForwardImage == null) {
        break missingId;
      }

      id = R.id.sizes_landing_item_selected_text;
      TextView selectedItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemText == null) {
        break missingId;
      }

      id = R.id.sizes_landing_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the row root has another
      // type.
      return new ItemSettingsUserSizesBinding((ConstraintLayout) rootView, itemsRecyclerview,
          sizeForwardImage, selectedItemText, titleText);
    }
    // The id's full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
