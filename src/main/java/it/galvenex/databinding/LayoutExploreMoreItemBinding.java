/*
 * Binds layout_explore_more_item, a ConstraintLayout row holding a top divider, an inner
 * ConstraintLayout, an image, a title and a forward image. inflate creates the views and passes
 * the root to bind. bind resolves the five child ids in a fixed order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first id that was
 * absent. The root is kept separately and returned by getRoot.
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

public final class LayoutExploreMoreItemBinding implements ViewBinding {
  @NonNull
  public final View dividerTop;

  /**
   * Unlike rootView, this layout is found by its own id among the root's descendants, so it is a
   * different view from the root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutExploreMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull ImageView itemImage, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView forwardImage) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemLayout = itemLayout;
    this.forwardImage = forwardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent provide layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_explore_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreMoreItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // Lookups run in this order. For example, if both the divider and the title are absent, the
    // exception names explore_more_divider_top because it is checked first.
    missingId: {
      id = R.id.explore_more_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.explore_more_item_image_view;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.explore_more_item_title_text_view;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.explore_more_layout_item;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // bind fails at this check unless the layout declares a view under exactly this id, whatever
      // the forward image is called elsewhere.
      id = R.id.self_artist_collab_more_item_forward_image_view;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      return new LayoutExploreMoreItemBinding((ConstraintLayout) rootView, dividerTop, itemImage,
          itemTitle, itemLayout, forwardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
