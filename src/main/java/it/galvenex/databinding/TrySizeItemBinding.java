/*
 * Binds layout_try_on_size_item, a ConstraintLayout row holding a footer divider, a label TextView
 * and an ImageView. inflate builds the row detached and adds it to the parent only on request.
 * bind resolves the three ids in order and throws on the first one it cannot find.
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

public final class TrySizeItemBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final View footerDivider;

   public final TextView labelText;

   public final ImageView selectedImageView;

   private TrySizeItemBinding(ConstraintLayout rootLayout, View footerDivider, TextView labelText, ImageView selectedImageView) {
      this.rootLayout = rootLayout;
      this.footerDivider = footerDivider;
      this.labelText = labelText;
      this.selectedImageView = selectedImageView;
   }

   /**
    * missingId holds the id being searched. If footer_divider and label resolve but
    * selected_image_view does not, the message reports selected_image_view. A root that is not a
    * ConstraintLayout fails the final cast.
    */
   public static TrySizeItemBinding bind(View rootView) {
      int missingId = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, R.id.footer_divider);
      if(footerDivider != null) {
         missingId = R.id.label;
         TextView labelText = ViewBindings.findChildViewById(rootView, R.id.label);
         if(labelText != null) {
            missingId = R.id.selected_image_view;
            ImageView selectedImageView = ViewBindings.findChildViewById(rootView, R.id.selected_image_view);
            if(selectedImageView != null) {
               return new TrySizeItemBinding((ConstraintLayout)rootView, footerDivider, labelText, selectedImageView);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static TrySizeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the row's own root as the result; a true attachToParent needs a
      // non-null parent for addView.
      View root = inflater.inflate(R.layout.layout_try_on_size_item, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
