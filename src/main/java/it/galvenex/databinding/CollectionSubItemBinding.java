/*
 * Binds the layout_collection_sub_item layout: two images, a text view and a nested loading-bar
 * layout that gets its own binding object. bind walks the ids in order and exits at the first
 * absent one, throwing with that id's resource name. On success it returns a binding built from
 * the views it found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CollectionSubItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowImage;

  public final ImageView image;

  /**
   * Holds the binding for the included loading-bar layout, not the view itself. Reach that
   * layout's children through this object.
   */
  public final OverlayWhiteGuidelineBinding loadingBar;

  public final TextView text;

  private CollectionSubItemBinding(ConstraintLayout rootView, ImageView arrowImage, ImageView image,
      OverlayWhiteGuidelineBinding loadingBar, TextView text) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.image = image;
    this.loadingBar = loadingBar;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There are no nullness annotations here, but attachToParent true still needs a non-null parent,
   * because addView is called on it.
   */
  public static CollectionSubItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collection_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollectionSubItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      // Looked up as a plain View because only its presence is checked at this point; the nested
      // bind call next receives it.
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      // The nested binding is built before the text lookup, so its work is already done even if
      // the text view then proves missing.
      OverlayWhiteGuidelineBinding binding_loadingBar = OverlayWhiteGuidelineBinding.bind(loadingBar);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CollectionSubItemBinding((ConstraintLayout) rootView, arrowImage, image,
          binding_loadingBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
