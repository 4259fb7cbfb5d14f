/*
 * Gives typed access to the look item layout, whose root is a LinearLayout. Its fields cover an
 * image, a progress bar, a title, a more button, a like view, three constraint layouts and a
 * nested products section. inflate builds the view tree and passes it to bind, which finds each
 * child by id in declaration order. The products section is found as a plain view and handed to
 * LookProductsBinding.bind, so its own children are bound as well. On the first view not found,
 * bind throws a NullPointerException carrying that view's resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.likeImageView.LooksLikeView;

public final class LookItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomImageLayout;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under the
   * layout_look_products id.
   */
  @NonNull
  public final LookProductsBinding layoutLookProducts;

  @NonNull
  public final ImageView lookImageView;

  @NonNull
  public final ConstraintLayout lookImgLayout;

  @NonNull
  public final ProgressBar lookItemProgressBar;

  @NonNull
  public final ConstraintLayout lookLayout;

  @NonNull
  public final ImageButton lookMoreButton;

  @NonNull
  public final TextView lookTitleTextView;

  @NonNull
  public final LooksLikeView lookbookLike;

  private LookItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomImageLayout, @NonNull LookProductsBinding layoutLookProducts,
      @NonNull ImageView lookImageView, @NonNull ConstraintLayout lookImgLayout,
      @NonNull ProgressBar lookItemProgressBar, @NonNull ConstraintLayout lookLayout,
      @NonNull ImageButton lookMoreButton, @NonNull TextView lookTitleTextView,
      @NonNull LooksLikeView lookbookLike) {
    this.rootView = rootView;
    this.bottomImageLayout = bottomImageLayout;
    this.layoutLookProducts = layoutLookProducts;
    this.lookImageView = lookImageView;
    this.lookImgLayout = lookImgLayout;
    this.lookItemProgressBar = lookItemProgressBar;
    this.lookLayout = lookLayout;
    this.lookMoreButton = lookMoreButton;
    this.lookTitleTextView = lookTitleTextView;
    this.lookbookLike = lookbookLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, because attachToRoot is false. If
    // attachToParent is true, the view is added by hand below, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_look_item_image_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookItemImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Nine lookups run in field order, each setting id first. A break from any of them jumps past
    // the return to the throw. For example, if the progress bar is missing, the three views before
    // it are found, id keeps the progress bar's id, and the layout, button, title and like view
    // are never looked up.
    missingId: {
      id = R.id.bottom_image_layout;
      ConstraintLayout bottomImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageLayout == null) {
        break missingId;
      }

      id = R.id.layout_look_products;
      View layoutLookProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookProducts == null) {
        break missingId;
      }
      // Runs right after its view is found and before the remaining lookups. The nested binding is
      // therefore built even when a later missing view still makes bind throw.
      LookProductsBinding binding_layoutLookProducts = LookProductsBinding.bind(layoutLookProducts);

      id = R.id.look_image_view;
      ImageView lookImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookImageView == null) {
        break missingId;
      }

      id = R.id.look_img_layout;
      ConstraintLayout lookImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookImgLayout == null) {
        break missingId;
      }

      id = R.id.look_item_progress_bar;
      ProgressBar lookItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lookItemProgressBar == null) {
        break missingId;
      }

      id = R.id.look_layout;
      ConstraintLayout lookLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookLayout == null) {
        break missingId;
      }

      id = R.id.look_more_button;
      ImageButton lookMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreButton == null) {
        break missingId;
      }

      id = R.id.look_title_text_view;
      TextView lookTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookTitleTextView == null) {
        break missingId;
      }

      id = R.id.lookbook_like;
      LooksLikeView lookbookLike = ViewBindings.findChildViewById(rootView, id);
      if (lookbookLike == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the inner ConstraintLayouts; a root of another
      // type throws ClassCastException.
      return new LookItemImageBinding((LinearLayout) rootView, bottomImageLayout,
          binding_layoutLookProducts, lookImageView, lookImgLayout, lookItemProgressBar, lookLayout,
          lookMoreButton, lookTitleTextView, lookbookLike);
    }
    // The resource name of the view that failed, looked up from the id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
