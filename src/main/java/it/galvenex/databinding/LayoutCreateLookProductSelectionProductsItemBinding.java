/*
 * Binds the view tree of the layout_create_look_product_selection_products_item layout: a
 * ConstraintLayout root holding a fallback text, an image button and an image. inflate builds the
 * tree and passes it to bind. bind looks up the three children by id and then reuses the root as
 * the container field, so container and getRoot() are the same object.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutCreateLookProductSelectionProductsItemBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final ConstraintLayout rootView;

   @androidx.annotation.NonNull
   public final TextView productFallback;

   @androidx.annotation.NonNull
   public final ImageButton productIcon;

   @androidx.annotation.NonNull
   public final ImageView productImage;

   /**
    * Not a child: bind sets it from the root.
    */
   @androidx.annotation.NonNull
   public final ConstraintLayout container;

   private LayoutCreateLookProductSelectionProductsItemBinding(
       @androidx.annotation.NonNull ConstraintLayout rootView,
       @androidx.annotation.NonNull TextView productFallback,
       @androidx.annotation.NonNull ImageButton productIcon,
       @androidx.annotation.NonNull ImageView productImage,
       @androidx.annotation.NonNull ConstraintLayout container) {
     this.rootView = rootView;
     this.productFallback = productFallback;
     this.productIcon = productIcon;
     this.productImage = productImage;
     this.container = container;
   }

   @Override
   @androidx.annotation.NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static LayoutCreateLookProductSelectionProductsItemBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
       boolean attachToParent) {
     // Inflated with attachToRoot false, so parent only lends layout parameters; attachToParent
     // true needs a non-null parent.
     View root = inflater.inflate(R.layout.layout_create_look_product_selection_products_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static LayoutCreateLookProductSelectionProductsItemBinding bind(
       @androidx.annotation.NonNull View rootView) {
     // The id of the view being looked up is kept so a missing view can be named in the exception.
     int id;
     // Each null lookup breaks here with id naming the missing view.
     missingId: {
       id = R.id.product_fallback;
       TextView productFallback = ViewBindings.findChildViewById(rootView, id);
       if (productFallback == null) {
         break missingId;
       }

       id = R.id.product_icon;
       ImageButton productIcon = ViewBindings.findChildViewById(rootView, id);
       if (productIcon == null) {
         break missingId;
       }

       id = R.id.product_image;
       ImageView productImage = ViewBindings.findChildViewById(rootView, id);
       if (productImage == null) {
         break missingId;
       }

       // The root cast comes after the three lookups. A missing child is therefore reported before
       // a wrong root type could throw ClassCastException.
       ConstraintLayout container = (ConstraintLayout) rootView;

       return new LayoutCreateLookProductSelectionProductsItemBinding((ConstraintLayout) rootView,
           productFallback, productIcon, productImage, container);
     }
     // Reached only through a break; getResourceName names the failing id for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
