/*
 * Binds a new-in-store product item with a ConstraintLayout root: an image view, a LikeView, a
 * fallback title, an image container, an image layout, a progress bar and a selection image.
 * inflate produces the view unattached, adds it to the parent only when attachToParent is true and
 * hands it to bind. bind searches the root for the seven children in a fixed order, and the first
 * one absent ends the search and is named in a NullPointerException. The binding is built only
 * when all seven are found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.likeImageView.LikeView;

public final class NewInStoreItemBinding implements ViewBinding {
   private final ConstraintLayout root;

   /**
    * Same object as root.
    */
   public final ConstraintLayout rootLayout;

   public final ImageView imageView;

   public final LikeView likeView;

   public final TextView fallbackTitle;

   public final ConstraintLayout imageContainer;

   public final ConstraintLayout imageLayout;

   public final ProgressBar progressBar;

   public final ImageView selectionImage;

   private NewInStoreItemBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
       ImageView imageView, LikeView likeView, TextView fallbackTitle,
       ConstraintLayout imageContainer, ConstraintLayout imageLayout, ProgressBar progressBar,
       ImageView selectionImage) {
     this.root = rootView;
     this.rootLayout = rootLayout;
     this.imageView = imageView;
     this.likeView = likeView;
     this.fallbackTitle = fallbackTitle;
     this.imageContainer = imageContainer;
     this.imageLayout = imageLayout;
     this.progressBar = progressBar;
     this.selectionImage = selectionImage;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static NewInStoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // The parent is passed only for layout parameters; with attachToParent true it must not be
     // null.
     View root = inflater.inflate(R.layout.layout_new_in_store_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static NewInStoreItemBinding bind(View rootView) {
     int id;
     missingId: {
       // Taken from rootView without a lookup while id is still unset; a root that is not a
       // ConstraintLayout throws ClassCastException here.
       ConstraintLayout rootLayout = (ConstraintLayout) rootView;

       id = R.id.image_view;
       ImageView imageView = ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       id = R.id.like;
       LikeView likeView = ViewBindings.findChildViewById(rootView, id);
       if (likeView == null) {
         break missingId;
       }

       id = R.id.product_fallback_title;
       TextView fallbackTitle = ViewBindings.findChildViewById(rootView, id);
       if (fallbackTitle == null) {
         break missingId;
       }

       id = R.id.product_image_container;
       ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
       if (imageContainer == null) {
         break missingId;
       }

       id = R.id.product_image_layout;
       ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
       if (imageLayout == null) {
         break missingId;
       }

       id = R.id.progress_bar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = R.id.selection_image;
       ImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
       if (selectionImage == null) {
         break missingId;
       }

       return new NewInStoreItemBinding((ConstraintLayout) rootView, rootLayout, imageView, likeView,
           fallbackTitle, imageContainer, imageLayout, progressBar, selectionImage);
     }
     // id holds the last value assigned, which is the id whose lookup returned null; if the like
     // view is missing, for example, the message names the like id.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
