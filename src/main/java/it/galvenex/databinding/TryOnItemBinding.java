/*
 * Wraps a try-on item layout. The ConstraintLayout root holds a guideline, a picture area with a
 * like view and a progress bar, a fallback title, name, price, colour and size rows, and three
 * buttons. inflate creates the tree, and bind resolves all sixteen children by id, one after
 * another. The order of the lookups sets which id a failure reports. If any child is missing, bind
 * throws a NullPointerException naming the first one absent, and no binding is built. All fields
 * are final direct view references with no included layouts.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.likeImageView.LikeView;

public final class TryOnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ConstraintLayout pictureLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tryOnFallbackTitle;

  @NonNull
  public final TextView tryOnItemColorText;

  @NonNull
  public final TextView tryOnItemColorValue;

  @NonNull
  public final Button tryOnItemEdit;

  @NonNull
  public final TextView tryOnItemName;

  @NonNull
  public final ImageView tryOnItemPicture;

  @NonNull
  public final LikeView tryOnItemPictureLike;

  @NonNull
  public final TextView tryOnItemPrice;

  @NonNull
  public final Button tryOnItemRemove;

  @NonNull
  public final ConstraintLayout tryOnItemSizeLayout;

  @NonNull
  public final TextView tryOnItemSizeText;

  @NonNull
  public final TextView tryOnItemSizeValue;

  @NonNull
  public final Button tryOnItemViewDetails;

  private TryOnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideline, @NonNull ConstraintLayout pictureLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tryOnFallbackTitle,
      @NonNull TextView tryOnItemColorText, @NonNull TextView tryOnItemColorValue,
      @NonNull Button tryOnItemEdit, @NonNull TextView tryOnItemName,
      @NonNull ImageView tryOnItemPicture, @NonNull LikeView tryOnItemPictureLike,
      @NonNull TextView tryOnItemPrice, @NonNull Button tryOnItemRemove,
      @NonNull ConstraintLayout tryOnItemSizeLayout, @NonNull TextView tryOnItemSizeText,
      @NonNull TextView tryOnItemSizeValue, @NonNull Button tryOnItemViewDetails) {
    this.rootView = rootView;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.pictureLayout = pictureLayout;
    this.progressBar = progressBar;
    this.tryOnFallbackTitle = tryOnFallbackTitle;
    this.tryOnItemColorText = tryOnItemColorText;
    this.tryOnItemColorValue = tryOnItemColorValue;
    this.tryOnItemEdit = tryOnItemEdit;
    this.tryOnItemName = tryOnItemName;
    this.tryOnItemPicture = tryOnItemPicture;
    this.tryOnItemPictureLike = tryOnItemPictureLike;
    this.tryOnItemPrice = tryOnItemPrice;
    this.tryOnItemRemove = tryOnItemRemove;
    this.tryOnItemSizeLayout = tryOnItemSizeLayout;
    this.tryOnItemSizeText = tryOnItemSizeText;
    this.tryOnItemSizeValue = tryOnItemSizeValue;
    this.tryOnItemViewDetails = tryOnItemViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryOnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it so that parent can still size the root. It is
    // added to parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_try_on_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryOnItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.center_vertical_guideline;
      // A Guideline is a View subclass, so it is found and required like every other child, even
      // though nothing else in this class uses it.
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.picture_layout;
      ConstraintLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.try_on_fallback_title;
      TextView tryOnFallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryOnFallbackTitle == null) {
        break missingId;
      }

      id = R.id.try_on_item_color_text;
      TextView tryOnItemColorText = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemColorText == null) {
        break missingId;
      }

      id = R.id.try_on_item_color_value;
      TextView tryOnItemColorValue = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemColorValue == null) {
        break missingId;
      }

      id = R.id.try_on_item_edit;
      Button tryOnItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemEdit == null) {
        break missingId;
      }

      id = R.id.try_on_item_name;
      TextView tryOnItemName = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemName == null) {
        break missingId;
      }

      id = R.id.try_on_item_picture;
      // findChildViewById searches the whole subtree of each child of the root. A picture nested
      // inside picture_layout is still found from the root, so nesting is not checked here.
      ImageView tryOnItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemPicture == null) {
        break missingId;
      }

      id = R.id.try_on_item_picture_like;
      LikeView tryOnItemPictureLike = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemPictureLike == null) {
        break missingId;
      }

      id = R.id.try_on_item_price;
      // Lookups stop at the first failure. If try_on_item_price and try_on_item_remove are both
      // missing, only the price id is reported, and the remove id shows up on the next run after
      // the price view is restored.
      TextView tryOnItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemPrice == null) {
        break missingId;
      }

      id = R.id.try_on_item_remove;
      Button tryOnItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemRemove == null) {
        break missingId;
      }

      id = R.id.try_on_item_size_layout;
      ConstraintLayout tryOnItemSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemSizeLayout == null) {
        break missingId;
      }

      // The size text and value are searched from the root, not from tryOnItemSizeLayout. If an id
      // appears twice, the match under the earliest child of the root wins.
      id = R.id.try_on_item_size_text;
      TextView tryOnItemSizeText = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemSizeText == null) {
        break missingId;
      }

      id = R.id.try_on_item_size_value;
      TextView tryOnItemSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemSizeValue == null) {
        break missingId;
      }

      id = R.id.try_on_item_view_details;
      Button tryOnItemViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tryOnItemViewDetails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all sixteen lookups succeed. A root of
      // another type throws a ClassCastException here.
      return new TryOnItemBinding((ConstraintLayout) rootView, centerVerticalGuideline,
          pictureLayout, progressBar, tryOnFallbackTitle, tryOnItemColorText, tryOnItemColorValue,
          tryOnItemEdit, tryOnItemName, tryOnItemPicture, tryOnItemPictureLike, tryOnItemPrice,
          tryOnItemRemove, tryOnItemSizeLayout, tryOnItemSizeText, tryOnItemSizeValue,
          tryOnItemViewDetails);
    }
    // Reached only through a break. id holds the one resource that was not found, and its full
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
