/*
 * Binds an already inflated look-source row: a ConstraintLayout holding a bottom divider, a
 * selection image and a title. The class offers only bind, so the caller must inflate the layout
 * itself. bind looks the children up by id and throws a NullPointerException naming the first id
 * it cannot find.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CreateLookSourceItemBinding implements ViewBinding {
   private final ConstraintLayout root;

   public final View bottomDivider;

   /**
    * Same object as root, because bind casts rootView instead of searching for a child.
    */
   public final ConstraintLayout container;

   public final ImageView selectedView;

   public final TextView titleTextView;

   private CreateLookSourceItemBinding(ConstraintLayout rootView, View bottomDivider,
       ConstraintLayout container, ImageView selectedView, TextView titleTextView) {
     this.root = rootView;
     this.bottomDivider = bottomDivider;
     this.container = container;
     this.selectedView = selectedView;
     this.titleTextView = titleTextView;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static CreateLookSourceItemBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.bottom_divider;
       View bottomDivider = ViewBindings.findChildViewById(rootView, id);
       if (bottomDivider == null) {
         break missingId;
       }

       // No lookup happens here, so id still holds the divider's id; a root that is not a
       // ConstraintLayout fails with ClassCastException, not with the missing-view error.
       ConstraintLayout container = (ConstraintLayout) rootView;

       id = R.id.create_look_source_selected_view;
       ImageView selectedView = ViewBindings.findChildViewById(rootView, id);
       if (selectedView == null) {
         break missingId;
       }

       id = R.id.create_look_source_text_view;
       TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
       if (titleTextView == null) {
         break missingId;
       }

       return new CreateLookSourceItemBinding((ConstraintLayout) rootView, bottomDivider, container,
           selectedView, titleTextView);
     }
     // The message names whichever id was assigned last before the break.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
