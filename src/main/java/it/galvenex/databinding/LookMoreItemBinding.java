/*
 * Inflates or binds a two-entry "look more" block and holds its fourteen required child views:
 * three dividers, a title, a subtitle, an explore-more label, and for each of two entries a
 * container, an image, a title and a forward arrow. bind looks the ids up in alphabetical order of
 * their names, which is also the constructor's parameter order, and throws on the first one
 * missing. There is no single-argument inflate here, so callers pass a parent, or null, together
 * with attachToParent.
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

public final class LookMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are looked up bottom, middle, top, by name rather than by position on
   * screen.
   */
  @NonNull
  public final View lookMoreDividerBottom;

  @NonNull
  public final View lookMoreDividerMiddle;

  @NonNull
  public final View lookMoreDividerTop;

  @NonNull
  public final TextView lookMoreExploreMoreTextView;

  /**
   * Fields ending in 1 belong to the first entry and those ending in 2 to the second; each entry
   * has its own container, image, title and forward image.
   */
  @NonNull
  public final ImageView lookMoreItem1ForwardImageView;

  @NonNull
  public final ImageView lookMoreItem1ImageView;

  @NonNull
  public final TextView lookMoreItem1TitleTextView;

  @NonNull
  public final ImageView lookMoreItem2ForwardImageView;

  @NonNull
  public final ImageView lookMoreItem2ImageView;

  @NonNull
  public final TextView lookMoreItem2TitleTextView;

  @NonNull
  public final ConstraintLayout lookMoreLayoutItem1;

  @NonNull
  public final ConstraintLayout lookMoreLayoutItem2;

  @NonNull
  public final TextView lookMoreSubtitleTextView;

  @NonNull
  public final TextView lookMoreTitleTextView;

  /**
   * Fourteen child views follow the root in the same order bind finds them. Many neighbouring
   * parameters share a type, so same-typed arguments passed in the wrong order still compile and
   * silently swap views.
   */
  private LookMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lookMoreDividerBottom, @NonNull View lookMoreDividerMiddle,
      @NonNull View lookMoreDividerTop, @NonNull TextView lookMoreExploreMoreTextView,
      @NonNull ImageView lookMoreItem1ForwardImageView, @NonNull ImageView lookMoreItem1ImageView,
      @NonNull TextView lookMoreItem1TitleTextView,
      @NonNull ImageView lookMoreItem2ForwardImageView, @NonNull ImageView lookMoreItem2ImageView,
      @NonNull TextView lookMoreItem2TitleTextView,
      @NonNull ConstraintLayout lookMoreLayoutItem1,
      @NonNull ConstraintLayout lookMoreLayoutItem2, @NonNull TextView lookMoreSubtitleTextView,
      @NonNull TextView lookMoreTitleTextView) {
    this.rootView = rootView;
    this.lookMoreDividerBottom = lookMoreDividerBottom;
    this.lookMoreDividerMiddle = lookMoreDividerMiddle;
    this.lookMoreDividerTop = lookMoreDividerTop;
    this.lookMoreExploreMoreTextView = lookMoreExploreMoreTextView;
    this.lookMoreItem1ForwardImageView = lookMoreItem1ForwardImageView;
    this.lookMoreItem1ImageView = lookMoreItem1ImageView;
    this.lookMoreItem1TitleTextView = lookMoreItem1TitleTextView;
    this.lookMoreItem2ForwardImageView = lookMoreItem2ForwardImageView;
    this.lookMoreItem2ImageView = lookMoreItem2ImageView;
    this.lookMoreItem2TitleTextView = lookMoreItem2TitleTextView;
    this.lookMoreLayoutItem1 = lookMoreLayoutItem1;
    this.lookMoreLayoutItem2 = lookMoreLayoutItem2;
    this.lookMoreSubtitleTextView = lookMoreSubtitleTextView;
    this.lookMoreTitleTextView = lookMoreTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item layout itself; a true attachToParent then adds it by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_look_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookMoreItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Each of the fourteen lookups below must succeed; no view in this layout is optional.
      id = R.id.look_more_divider_bottom;
      View lookMoreDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreDividerBottom == null) {
        break missingId;
      }

      id = R.id.look_more_divider_middle;
      View lookMoreDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreDividerMiddle == null) {
        break missingId;
      }

      id = R.id.look_more_divider_top;
      View lookMoreDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreDividerTop == null) {
        break missingId;
      }

      id = R.id.look_more_explore_more_text_view;
      TextView lookMoreExploreMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreExploreMoreTextView == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView fails the assignment with ClassCastException
      // rather than the missing-view message.
      id = R.id.look_more_item_1_forward_image_view;
      ImageView lookMoreItem1ForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreItem1ForwardImageView == null) {
        break missingId;
      }

      id = R.id.look_more_item_1_image_view;
      ImageView lookMoreItem1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreItem1ImageView == null) {
        break missingId;
      }

      id = R.id.look_more_item_1_title_text_view;
      TextView lookMoreItem1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreItem1TitleTextView == null) {
        break missingId;
      }

      id = R.id.look_more_item_2_forward_image_view;
      ImageView lookMoreItem2ForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreItem2ForwardImageView == null) {
        break missingId;
      }

      id = R.id.look_more_item_2_image_view;
      ImageView lookMoreItem2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreItem2ImageView == null) {
        break missingId;
      }

      id = R.id.look_more_item_2_title_text_view;
      TextView lookMoreItem2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreItem2TitleTextView == null) {
        break missingId;
      }

      // The per-entry containers are found after their own children because their ids sort later.
      // A missing container is reported only once every image and title has been found.
      id = R.id.look_more_layout_item_1;
      ConstraintLayout lookMoreLayoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreLayoutItem1 == null) {
        break missingId;
      }

      id = R.id.look_more_layout_item_2;
      ConstraintLayout lookMoreLayoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreLayoutItem2 == null) {
        break missingId;
      }

      id = R.id.look_more_subtitle_text_view;
      TextView lookMoreSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.look_more_title_text_view;
      TextView lookMoreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreTitleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new LookMoreItemBinding((ConstraintLayout) rootView, lookMoreDividerBottom,
          lookMoreDividerMiddle, lookMoreDividerTop, lookMoreExploreMoreTextView,
          lookMoreItem1ForwardImageView, lookMoreItem1ImageView, lookMoreItem1TitleTextView,
          lookMoreItem2ForwardImageView, lookMoreItem2ImageView, lookMoreItem2TitleTextView,
          lookMoreLayoutItem1, lookMoreLayoutItem2, lookMoreSubtitleTextView, lookMoreTitleTextView);
    }
    // If several views are missing, only the first in lookup order is named; with both
    // look_more_divider_top and look_more_title_text_view absent, the message names
    // look_more_divider_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
