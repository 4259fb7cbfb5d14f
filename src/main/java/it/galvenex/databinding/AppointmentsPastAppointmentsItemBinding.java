/*
 * Wraps a past-appointment list item with a ConstraintLayout root, holding direct references to
 * its date and store-address text views, its details layout, its circular profile image and its
 * look-more image. Callers either call inflate, which inflates the layout and then calls bind, or
 * pass an already inflated view straight to bind. bind finds each child by id once, so later code
 * can use the fields without repeated lookups.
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
import it.galvenex.sl.views.imageview.CircleImageView;

public final class AppointmentsPastAppointmentsItemBinding implements ViewBinding {
   /**
    * Returned by getRoot; the child views are public final fields, each set once in the
    * constructor.
    */
   private final ConstraintLayout root;

   public final TextView appointmentDate;

   public final ConstraintLayout detailsLayout;

   public final TextView storeAddress;

   public final CircleImageView profileImage;

   public final ImageView lookMoreImage;

   private AppointmentsPastAppointmentsItemBinding(ConstraintLayout rootView,
       TextView appointmentDate, ConstraintLayout detailsLayout, TextView storeAddress,
       CircleImageView profileImage, ImageView lookMoreImage) {
     this.root = rootView;
     this.appointmentDate = appointmentDate;
     this.detailsLayout = detailsLayout;
     this.storeAddress = storeAddress;
     this.profileImage = profileImage;
     this.lookMoreImage = lookMoreImage;
   }

   @Override
   public ConstraintLayout getRoot() {
     return root;
   }

   public static AppointmentsPastAppointmentsItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // The third argument is false, so the inflater never attaches the view and the parent only
     // supplies layout parameters; attaching happens explicitly below, and with attachToParent
     // true the parent must be non-null.
     View root = inflater.inflate(R.layout.layout_appointments_past_appointments_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static AppointmentsPastAppointmentsItemBinding bind(View rootView) {
     int id;
     // Each step stores its resource id in id before searching, so a break out of this labelled
     // block leaves id holding the first child that was not found; if the details layout is
     // absent, the block exits at that step and the error names appointment_info_details.
     missingId: {
       id = R.id.appointment_info_date;
       TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
       if (appointmentDate == null) {
         break missingId;
       }

       id = R.id.appointment_info_details;
       ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
       if (detailsLayout == null) {
         break missingId;
       }

       id = R.id.appointment_info_store_address;
       TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
       if (storeAddress == null) {
         break missingId;
       }

       id = R.id.appointment_sa_image;
       CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
       if (profileImage == null) {
         break missingId;
       }

       id = R.id.appointments_past_appointments_look_more;
       ImageView lookMoreImage = ViewBindings.findChildViewById(rootView, id);
       if (lookMoreImage == null) {
         break missingId;
       }

       // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
       // though every child was found.
       return new AppointmentsPastAppointmentsItemBinding((ConstraintLayout) rootView,
           appointmentDate, detailsLayout, storeAddress, profileImage, lookMoreImage);
     }
     // Reached only through a break; the numeric id is turned into its full resource name for the
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
