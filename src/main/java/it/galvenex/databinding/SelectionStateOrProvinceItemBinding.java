/*
 * Binds a list row that holds a single text view inside a ConstraintLayout root. inflate creates
 * the row unattached, adds it to the parent when asked and calls bind. bind finds the text view by
 * id or throws a NullPointerException carrying that id's resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SelectionStateOrProvinceItemBinding implements ViewBinding {
   private final ConstraintLayout root;

   public final TextView textView;

   private SelectionStateOrProvinceItemBinding(ConstraintLayout rootView, TextView textView) {
     this.root = rootView;
     this.textView = textView;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static SelectionStateOrProvinceItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout parameters here; a null parent with attachToParent true fails
     // at addView.
     View root = inflater.inflate(R.layout.layout_selection_state_or_province_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static SelectionStateOrProvinceItemBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.selection_state_or_province_item_text_view;
       TextView textView = ViewBindings.findChildViewById(rootView, id);
       if (textView == null) {
         break missingId;
       }

       // Casting rootView throws ClassCastException if the layout's root is not a
       // ConstraintLayout.
       return new SelectionStateOrProvinceItemBinding((ConstraintLayout) rootView, textView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
