/*
 * Gives typed access to the "more" navigation item: a forward arrow image, a more image, a title,
 * and a loading bar reached through a nested OverlayWhiteGuidelineBinding. inflate builds the view
 * tree and passes it to bind. bind looks each child up by id in a fixed order, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class NavigationItemMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final ImageView moreImageView;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * navigation_item_more_loading_bar.
   */
  @NonNull
  public final OverlayWhiteGuidelineBinding navigationItemMoreLoadingBar;

  @NonNull
  public final TextView titleTextView;

  private NavigationItemMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardImageView, @NonNull ImageView moreImageView,
      @NonNull OverlayWhiteGuidelineBinding navigationItemMoreLoadingBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.forwardImageView = forwardImageView;
    this.moreImageView = moreImageView;
    this.navigationItemMoreLoadingBar = navigationItemMoreLoadingBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is explicit below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_navigation_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // If, for example, the more image is missing, the forward image is found, id holds the more
    // image's id at the break, and the loading bar and title are never searched.
    missingId: {
      id = R.id.look_more_store_item_forward_image_view;
      ImageView forwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.navigation_item_more_image_view;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.navigation_item_more_loading_bar;
      View navigationItemMoreLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemMoreLoadingBar == null) {
        break missingId;
      }
      // Bound before the title lookup, so the nested binding is built even when the title turns
      // out to be missing.
      OverlayWhiteGuidelineBinding binding_navigationItemMoreLoadingBar = OverlayWhiteGuidelineBinding.bind(navigationItemMoreLoadingBar);

      id = R.id.navigation_item_more_title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new NavigationItemMoreBinding((ConstraintLayout) rootView, forwardImageView,
          moreImageView, binding_navigationItemMoreLoadingBar, titleTextView);
    }
    // The message names the first view that failed, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
