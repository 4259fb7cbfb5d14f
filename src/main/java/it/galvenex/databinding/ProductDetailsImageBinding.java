/*
 * Binds a screen with a close button and an image inside a ConstraintLayout root, which is exposed
 * both as root and as container. inflate creates the view, attaches it only on request and then
 * calls bind. bind finds the two children by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ProductDetailsImageBinding implements ViewBinding {
   private final ConstraintLayout root;

   public final ImageButton closeButton;

   public final ImageView image;

   /**
    * Same object as root; bind casts rootView instead of searching for it.
    */
   public final ConstraintLayout container;

   private ProductDetailsImageBinding(ConstraintLayout rootView, ImageButton closeButton,
       ImageView image, ConstraintLayout container) {
     this.root = rootView;
     this.closeButton = closeButton;
     this.image = image;
     this.container = container;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static ProductDetailsImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // The inflater does not attach the view; addView below attaches it when requested.
     View root = inflater.inflate(R.layout.fragment_product_details_image, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static ProductDetailsImageBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.close_btn;
       ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
       if (closeButton == null) {
         break missingId;
       }

       id = R.id.image;
       ImageView image = ViewBindings.findChildViewById(rootView, id);
       if (image == null) {
         break missingId;
       }

       // The cast comes after both lookups, so a wrong root type passes the missing-view checks
       // first and then fails with ClassCastException.
       ConstraintLayout container = (ConstraintLayout) rootView;

       return new ProductDetailsImageBinding((ConstraintLayout) rootView, closeButton, image,
           container);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
