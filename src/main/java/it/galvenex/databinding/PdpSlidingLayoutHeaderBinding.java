/*
 * Collects typed references to the views of the product detail sliding header, including the price
 * and title text with their shimmer wrappers and the like controls. Callers use inflate, which
 * builds the header layout and passes it to bind, or call bind on an existing root. bind checks
 * eight children in a fixed order and throws a NullPointerException naming the first missing id.
 * The header layout field needs no lookup because it is the root itself.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;
import it.galvenex.sl.views.likeImageView.LikeView;

public final class PdpSlidingLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final CircleImageView stylistImage;

  /**
   * The same object as rootView, exposed under this name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ShimmerFrameLayout priceShimmer;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  private PdpSlidingLayoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout likeContainer, @NonNull CircleImageView stylistImage,
      @NonNull ConstraintLayout headerLayout, @NonNull LikeView likeView,
      @NonNull TextView priceText, @NonNull TextView titleText, @NonNull Button shareButton,
      @NonNull ShimmerFrameLayout priceShimmer, @NonNull ShimmerFrameLayout titleShimmer) {
    this.rootView = rootView;
    this.likeContainer = likeContainer;
    this.stylistImage = stylistImage;
    this.headerLayout = headerLayout;
    this.likeView = likeView;
    this.priceText = priceText;
    this.titleText = titleText;
    this.shareButton = shareButton;
    this.priceShimmer = priceShimmer;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters during inflation. The root is attached only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static PdpSlidingLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdp_sliding_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpSlidingLayoutHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was not found. For
    // example, a header without share_button reaches the throw with id equal to R.id.share_button,
    // and both shimmer lookups are skipped.
    missingId: {
      id = R.id.like_container;
      FrameLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.product_details_preferred_stylist;
      CircleImageView stylistImage = ViewBindings.findChildViewById(rootView, id);
      if (stylistImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-view path. Its
      // place between lookups does not change which id is reported.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.product_header_like;
      // The assignment casts the found view, so a view of another class under this id fails with
      // ClassCastException instead of being reported as missing.
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.product_header_price_text_view;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_header_title_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shimmer_product_header_price;
      ShimmerFrameLayout priceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (priceShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_product_header_title;
      ShimmerFrameLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null, as the
      // annotated fields require.
      return new PdpSlidingLayoutHeaderBinding((ConstraintLayout) rootView, likeContainer,
          stylistImage, headerLayout, likeView, priceText, titleText, shareButton, priceShimmer,
          titleShimmer);
    }
    // Only a break reaches this line; the message carries the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
