/*
 * Binds the filter_option_item layout: a colour-shape image, quantity and title text views, and a
 * selection image under a ConstraintLayout root. bind resolves them in that order and throws on
 * the first missing id, naming it. inflate creates the item, attaches it only if asked, and
 * returns the result of bind.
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

public final class FilterOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorShape;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView selectedImage;

  private FilterOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorShape, @NonNull TextView quantity, @NonNull TextView title,
      @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.colorShape = colorShape;
    this.quantity = quantity;
    this.title = title;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the item root comes back. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.filter_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.colorShape;
      ImageView colorShape = ViewBindings.findChildViewById(rootView, id);
      if (colorShape == null) {
        break missingId;
      }

      // Field names differ from the ids here: quantity comes from item_quantity and title from
      // item_title. Renaming either id in the layout must be matched in these lookups.
      id = R.id.item_quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if selected_image is missing, the first three lookups succeed, id ends as
      // selected_image, and the break skips the constructor.
      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      return new FilterOptionItemBinding((ConstraintLayout) rootView, colorShape, quantity, title,
          selectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
