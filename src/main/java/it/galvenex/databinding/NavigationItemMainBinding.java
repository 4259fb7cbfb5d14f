/*
 * Binds the layout_navigation_item_main layout: a forward image and a text view under a
 * ConstraintLayout root. bind checks both ids in that order and throws with the resource name of
 * the first one absent. inflate creates the row, adds it to parent if asked, and hands it to bind.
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

public final class NavigationItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView itemText;

  private NavigationItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardImage, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.forwardImage = forwardImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself. With attachToParent true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_navigation_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The forward image uses the look_more_store_item_forward_image_view id. The layout must
      // define that exact id, or bind fails before the text view is searched.
      id = R.id.look_more_store_item_forward_image_view;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.navigation_item_text_view;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new NavigationItemMainBinding((ConstraintLayout) rootView, forwardImage, itemText);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
