/*
 * Binds a look product item laid out in a ConstraintLayout: a content layout, a product image, a
 * LikeView, a fallback title and a progress bar. inflate inflates the layout unattached,
 * optionally adds it to the parent and then runs bind. bind finds each child by id and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class LookProductItemBinding implements ViewBinding {
   private final ConstraintLayout root;

   /**
    * Same object as root, cast from rootView in bind rather than looked up.
    */
   public final ConstraintLayout rootLayout;

   public final ConstraintLayout contentLayout;

   public final ImageView productImage;

   public final LikeView likeView;

   public final TextView fallbackTitle;

   public final ProgressBar progressBar;

   private LookProductItemBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
       ConstraintLayout contentLayout, ImageView productImage, LikeView likeView,
       TextView fallbackTitle, ProgressBar progressBar) {
     this.root = rootView;
     this.rootLayout = rootLayout;
     this.contentLayout = contentLayout;
     this.productImage = productImage;
     this.likeView = likeView;
     this.fallbackTitle = fallbackTitle;
     this.progressBar = progressBar;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static LookProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // Passing false keeps the inflater from attaching the view, so the binding is created from
     // the returned root in both cases; addView does the attaching when asked.
     View root = inflater.inflate(R.layout.layout_look_product_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static LookProductItemBinding bind(View rootView) {
     int id;
     missingId: {
       // Cast first, before id is set, so a root of another type throws ClassCastException rather
       // than the missing-view exception.
       ConstraintLayout rootLayout = (ConstraintLayout) rootView;

       id = R.id.content_layout;
       ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = R.id.lookbook_product_image_view;
       ImageView productImage = ViewBindings.findChildViewById(rootView, id);
       if (productImage == null) {
         break missingId;
       }

       id = R.id.lookbook_product_like;
       LikeView likeView = ViewBindings.findChildViewById(rootView, id);
       if (likeView == null) {
         break missingId;
       }

       // product_fallback_title and progress_bar are also used by NewInStoreItemBinding; the
       // search stays under rootView, so each binding finds only the views in its own item.
       id = R.id.product_fallback_title;
       TextView fallbackTitle = ViewBindings.findChildViewById(rootView, id);
       if (fallbackTitle == null) {
         break missingId;
       }

       id = R.id.progress_bar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       return new LookProductItemBinding((ConstraintLayout) rootView, rootLayout, contentLayout,
           productImage, likeView, fallbackTitle, progressBar);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
