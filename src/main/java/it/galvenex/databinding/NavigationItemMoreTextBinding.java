/*
 * Inflates or binds a navigation row that shows text with a forward arrow and no thumbnail. bind
 * requires both children and throws naming the first missing id. The arrow uses the same id name,
 * look_more_store_item_forward_image_view, that StoreItemBinding looks up in its own layout.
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

public final class NavigationItemMoreTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id name with StoreItemBinding's arrow, so renaming that id affects both bindings.
   */
  @NonNull
  public final ImageView lookMoreStoreItemForwardImageView;

  @NonNull
  public final TextView navigationItemTextView;

  private NavigationItemMoreTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lookMoreStoreItemForwardImageView,
      @NonNull TextView navigationItemTextView) {
    this.rootView = rootView;
    this.lookMoreStoreItemForwardImageView = lookMoreStoreItemForwardImageView;
    this.navigationItemTextView = navigationItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemMoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the no-thumbnail navigation item. Attaching is done by hand below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_navigation_item_more_no_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemMoreTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.look_more_store_item_forward_image_view;
      ImageView lookMoreStoreItemForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreStoreItemForwardImageView == null) {
        break missingId;
      }

      id = R.id.navigation_item_text_view;
      TextView navigationItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemTextView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once both children exist.
      return new NavigationItemMoreTextBinding((ConstraintLayout) rootView,
          lookMoreStoreItemForwardImageView, navigationItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
