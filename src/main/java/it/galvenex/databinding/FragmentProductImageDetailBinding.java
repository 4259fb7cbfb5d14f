/*
 * Binds fragment_product_image_detail: a ConstraintLayout root holding an ImageView and a
 * FrameLayout with the ID appBusy. bind requires both children, checks them in alphabetical ID
 * order, and throws a NullPointerException naming the first one absent. inflate creates the layout
 * unattached and adds it to the parent only when asked.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentProductImageDetailBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout. Nothing inside it is bound, so any view within it has to be reached
   * through this reference.
   */
  public final FrameLayout appBusy;

  public final ImageView imageContainer;

  private FragmentProductImageDetailBinding(
      ConstraintLayout rootView,
      FrameLayout appBusy,
      ImageView imageContainer) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.imageContainer = imageContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProductImageDetailBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // appBusy sorts ahead of image_container, so when both are missing, the message names
      // appBusy.
      id = R.id.appBusy;
      FrameLayout appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }

      id = R.id.image_container;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      return new FragmentProductImageDetailBinding((ConstraintLayout) rootView, appBusy,
          imageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentProductImageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind. With attachToParent
    // true, the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_product_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
