/*
 * Binds an already inflated product card view tree to a ConstraintLayout root and ten required
 * children: an SLImageView, a LikeView, a progress bar, price and title texts, and their
 * containers. Only bind is provided, so callers inflate the layout themselves and pass the root.
 * bind casts the root, looks up each child id in a fixed order, and either builds the binding or
 * throws NullPointerException naming the first id it could not find.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.SLImageView;
import it.galvenex.sl.views.likeImageView.LikeView;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * When the binding is built through bind, this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Filled from the view with id image_view; the field name and the id differ.
   */
  @NonNull
  public final SLImageView image;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LikeView like;

  @NonNull
  public final TextView productFallbackTitle;

  @NonNull
  public final ConstraintLayout productImageContainer;

  @NonNull
  public final ConstraintLayout productImageLayout;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ProgressBar progressBar;

  private ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull SLImageView image,
      @NonNull LinearLayout infoContainer, @NonNull LikeView like,
      @NonNull TextView productFallbackTitle, @NonNull ConstraintLayout productImageContainer,
      @NonNull ConstraintLayout productImageLayout, @NonNull TextView productPrice,
      @NonNull TextView productSubtitle, @NonNull TextView productTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.image = image;
    this.infoContainer = infoContainer;
    this.like = like;
    this.productFallbackTitle = productFallbackTitle;
    this.productImageContainer = productImageContainer;
    this.productImageLayout = productImageLayout;
    this.productPrice = productPrice;
    this.productSubtitle = productSubtitle;
    this.productTitle = productTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    ConstraintLayout cardLayout = (ConstraintLayout) rootView;

    int id;
    // Ten lookups run in order, each storing its id before it runs. For example, if only
    // product_price is missing, the six earlier lookups pass, the block exits there, and the
    // exception names product_price.
    missingId: {
      id = R.id.image_view;
      SLImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.like;
      // The LikeView type is taken from the view found under id like; a view of another type there
      // makes this assignment throw ClassCastException.
      LikeView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.product_fallback_title;
      TextView productFallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (productFallbackTitle == null) {
        break missingId;
      }

      id = R.id.product_image_container;
      ConstraintLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.product_image_layout;
      ConstraintLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_subtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same root is passed twice: once as the root returned by getRoot and once as
      // cardLayout.
      return new ProductItemBinding((ConstraintLayout) rootView, cardLayout, image, infoContainer,
          like, productFallbackTitle, productImageContainer, productImageLayout, productPrice,
          productSubtitle, productTitle, progressBar);
    }
    // The message reports only the first missing id; later ids are never tried once one lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
