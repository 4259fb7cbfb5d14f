/*
 * Inflates or binds a sticker picker item, exposing its root layout and the sticker image. bind
 * requires the sticker_item child and throws, naming it, if it is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SelectStickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView stickerItem;

  private SelectStickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView stickerItem) {
    this.rootView = rootView;
    this.layout = layout;
    this.stickerItem = stickerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps root as the item view returned to bind; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStickerItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before sticker_item is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.sticker_item;
      ImageView stickerItem = ViewBindings.findChildViewById(rootView, id);
      if (stickerItem == null) {
        break missingId;
      }

      return new SelectStickerItemBinding((ConstraintLayout) rootView, layout, stickerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
