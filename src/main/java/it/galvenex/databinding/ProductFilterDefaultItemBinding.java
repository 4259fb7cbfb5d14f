/*
 * Binds a product filter row: a ConstraintLayout holding a selection image and a title text.
 * inflate creates the row unattached and optionally adds it to the parent before calling bind.
 * bind finds both children by id and throws a NullPointerException naming the first missing id.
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

public final class ProductFilterDefaultItemBinding implements ViewBinding {
   private final ConstraintLayout root;

   public final ImageView selectedView;

   public final TextView titleTextView;

   private ProductFilterDefaultItemBinding(ConstraintLayout rootView, ImageView selectedView,
       TextView titleTextView) {
     this.root = rootView;
     this.selectedView = selectedView;
     this.titleTextView = titleTextView;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static ProductFilterDefaultItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // false stops the inflater from attaching, so the same bind call runs whether or not the row
     // is added to parent; parent must be non-null when attachToParent is true.
     View root = inflater.inflate(R.layout.layout_product_filter_default_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static ProductFilterDefaultItemBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.selected_view;
       ImageView selectedView = ViewBindings.findChildViewById(rootView, id);
       if (selectedView == null) {
         break missingId;
       }

       // The id title is searched only under rootView, so views with the same id elsewhere on
       // screen are not picked up.
       id = R.id.title;
       TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
       if (titleTextView == null) {
         break missingId;
       }

       return new ProductFilterDefaultItemBinding((ConstraintLayout) rootView, selectedView,
           titleTextView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
