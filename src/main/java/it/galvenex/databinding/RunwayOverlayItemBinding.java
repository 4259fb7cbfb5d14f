/*
 * Binds an already inflated runway overlay item view: a top divider, a forward image, an inner
 * ConstraintLayout and a title text view. There is no inflate method, so the caller inflates the
 * layout and passes its root to bind. bind looks the four ids up in order and throws with the
 * first missing one's resource name.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class RunwayOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView forwardImage;

  /**
   * A separate ConstraintLayout found by id inside the root; it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView titleText;

  private RunwayOverlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull ImageView forwardImage,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.forwardImage = forwardImage;
    this.layoutItem = layoutItem;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunwayOverlayItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.runway_overlay_item_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.runway_overlay_item_forward_image_view;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      // Example: if the inner layout id is absent, the divider and forward image are found, id
      // holds runway_overlay_item_layout_item at the break, and the title text view is never
      // searched.
      id = R.id.runway_overlay_item_layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.runway_overlay_item_title_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new RunwayOverlayItemBinding((ConstraintLayout) rootView, dividerTop, forwardImage,
          layoutItem, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
