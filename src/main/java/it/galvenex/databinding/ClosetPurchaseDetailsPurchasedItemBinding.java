/*
 * Gives typed access to the views of the purchased-item layout on the closet purchase details
 * screen. inflate builds the view tree from R.layout.layout_closet_purchase_details_purchased_item
 * and hands its root to bind. bind looks up fourteen required children by id in a fixed order,
 * then passes them with the root to the private constructor. If any lookup comes back null, bind
 * stops at that first gap and throws a NullPointerException naming the id, so an instance only
 * exists with every field filled. All fields are final and set once, and the class keeps no other
 * state.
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

public final class ClosetPurchaseDetailsPurchasedItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView purchasedItemColorText;

  @NonNull
  public final TextView purchasedItemColorValue;

  @NonNull
  public final Button createOutfitButton;

  @NonNull
  public final TextView purchasedItemName;

  @NonNull
  public final ImageView purchasedItemPicture;

  /**
   * LikeView is a project view class. The lookup in bind casts to it, so a view of another class
   * under this id throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final LikeView purchasedItemPictureLike;

  @NonNull
  public final TextView purchasedItemPrice;

  @NonNull
  public final ConstraintLayout sizeLayout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sizeValue;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, but it is still a required
   * lookup here, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final TextView fallbackTitle;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to build an instance, and bind only calls it after every
   * lookup has succeeded.
   */
  private ClosetPurchaseDetailsPurchasedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView purchasedItemColorText, @NonNull TextView purchasedItemColorValue,
      @NonNull Button createOutfitButton, @NonNull TextView purchasedItemName,
      @NonNull ImageView purchasedItemPicture, @NonNull LikeView purchasedItemPictureLike,
      @NonNull TextView purchasedItemPrice, @NonNull ConstraintLayout sizeLayout,
      @NonNull TextView sizeText, @NonNull TextView sizeValue, @NonNull Guideline verticalGuideline,
      @NonNull TextView fallbackTitle, @NonNull ConstraintLayout imageLayout,
      @NonNull ProgressBar progressBar) {
    this.root = rootView;
    this.purchasedItemColorText = purchasedItemColorText;
    this.purchasedItemColorValue = purchasedItemColorValue;
    this.createOutfitButton = createOutfitButton;
    this.purchasedItemName = purchasedItemName;
    this.purchasedItemPicture = purchasedItemPicture;
    this.purchasedItemPictureLike = purchasedItemPictureLike;
    this.purchasedItemPrice = purchasedItemPrice;
    this.sizeLayout = sizeLayout;
    this.sizeText = sizeText;
    this.sizeValue = sizeValue;
    this.verticalGuideline = verticalGuideline;
    this.fallbackTitle = fallbackTitle;
    this.imageLayout = imageLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClosetPurchaseDetailsPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. With true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind would be handed the wrong view. The parent is still passed
    // so the root gets that parent's layout params.
    View root = inflater.inflate(R.layout.layout_closet_purchase_details_purchased_item, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetPurchaseDetailsPurchasedItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the block knows
    // which id was missing.
    int id;
    // Labeled block: each null check breaks out of it, skipping the constructor call and falling
    // through to the exception. The first absent id in this order is the one reported; for
    // example, if both the name and price views are missing, the message names the name id.
    missingId: {
      id = R.id.closet_purchase_details_purchased_item_color_text;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has this id.
      TextView purchasedItemColorText = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemColorText == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_color_value;
      TextView purchasedItemColorValue = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemColorValue == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_create_outfit;
      Button createOutfitButton = ViewBindings.findChildViewById(rootView, id);
      if (createOutfitButton == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_name;
      TextView purchasedItemName = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemName == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_picture;
      ImageView purchasedItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemPicture == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_picture_like;
      LikeView purchasedItemPictureLike = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemPictureLike == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_price;
      TextView purchasedItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemPrice == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_size_layout;
      ConstraintLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_size_value;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.closet_purchase_details_purchased_item_vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.fallback_title;
      TextView fallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (fallbackTitle == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ClosetPurchaseDetailsPurchasedItemBinding((ConstraintLayout) rootView,
          purchasedItemColorText, purchasedItemColorValue, createOutfitButton, purchasedItemName,
          purchasedItemPicture, purchasedItemPictureLike, purchasedItemPrice, sizeLayout, sizeText,
          sizeValue, verticalGuideline, fallbackTitle, imageLayout, progressBar);
    }
    // getResourceName gives the full name of the id in package:type/entry form, so the message
    // points at the exact entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
