/*
 * Binds the view tree of the layout_appointments_made layout. A FrameLayout root holds an info
 * group with date, status and store address text, a CircleImageView, a divider, a foreground group
 * and a forward image. inflate builds the tree and passes its root to bind. bind checks eight ids
 * in order and either returns a binding with all eight views or throws naming the first one
 * missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class LayoutAppointmentsMadeBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to FrameLayout; getRoot returns it.
    */
   @androidx.annotation.NonNull
   private final FrameLayout rootView;

   @androidx.annotation.NonNull
   public final ConstraintLayout appointmentInfo;

   @androidx.annotation.NonNull
   public final TextView appointmentInfoDate;

   @androidx.annotation.NonNull
   public final TextView appointmentInfoStatus;

   @androidx.annotation.NonNull
   public final TextView appointmentInfoStoreAddress;

   @androidx.annotation.NonNull
   public final CircleImageView appointmentStylistImage;

   /**
    * Typed as plain View, so the layout may use any view class under footer_divider.
    */
   @androidx.annotation.NonNull
   public final View footerDivider;

   /**
    * foreground is a child ConstraintLayout found by id, separate from the FrameLayout root.
    */
   @androidx.annotation.NonNull
   public final ConstraintLayout foreground;

   @androidx.annotation.NonNull
   public final ImageView ivForward;

   private LayoutAppointmentsMadeBinding(@androidx.annotation.NonNull FrameLayout rootView,
       @androidx.annotation.NonNull ConstraintLayout appointmentInfo,
       @androidx.annotation.NonNull TextView appointmentInfoDate,
       @androidx.annotation.NonNull TextView appointmentInfoStatus,
       @androidx.annotation.NonNull TextView appointmentInfoStoreAddress,
       @androidx.annotation.NonNull CircleImageView appointmentStylistImage,
       @androidx.annotation.NonNull View footerDivider,
       @androidx.annotation.NonNull ConstraintLayout foreground,
       @androidx.annotation.NonNull ImageView ivForward) {
     this.rootView = rootView;
     this.appointmentInfo = appointmentInfo;
     this.appointmentInfoDate = appointmentInfoDate;
     this.appointmentInfoStatus = appointmentInfoStatus;
     this.appointmentInfoStoreAddress = appointmentInfoStoreAddress;
     this.appointmentStylistImage = appointmentStylistImage;
     this.footerDivider = footerDivider;
     this.foreground = foreground;
     this.ivForward = ivForward;
   }

   @Override
   @androidx.annotation.NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static LayoutAppointmentsMadeBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
       boolean attachToParent) {
     // Inflated with attachToRoot false so parent only lends layout parameters. bind always
     // receives the new root.
     View root = inflater.inflate(R.layout.layout_appointments_made, parent, false);
     // Attaching needs a non-null parent because addView is called on it directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static LayoutAppointmentsMadeBinding bind(@androidx.annotation.NonNull View rootView) {
     // The id of the view being looked up is kept so a missing view can be named in the exception.
     int id;
     // A null from any of the eight lookups breaks here with id naming it.
     missingId: {
       id = R.id.appointment_info;
       ConstraintLayout appointmentInfo = ViewBindings.findChildViewById(rootView, id);
       if (appointmentInfo == null) {
         break missingId;
       }

       id = R.id.appointment_info_date;
       TextView appointmentInfoDate = ViewBindings.findChildViewById(rootView, id);
       if (appointmentInfoDate == null) {
         break missingId;
       }

       id = R.id.appointment_info_status;
       TextView appointmentInfoStatus = ViewBindings.findChildViewById(rootView, id);
       if (appointmentInfoStatus == null) {
         break missingId;
       }

       id = R.id.appointment_info_store_address;
       TextView appointmentInfoStoreAddress = ViewBindings.findChildViewById(rootView, id);
       if (appointmentInfoStoreAddress == null) {
         break missingId;
       }

       id = R.id.appointment_stylist_image;
       CircleImageView appointmentStylistImage = ViewBindings.findChildViewById(rootView, id);
       if (appointmentStylistImage == null) {
         break missingId;
       }

       id = R.id.footer_divider;
       // Because the local is a plain View, any view type with this id is accepted. The typed
       // locals elsewhere throw ClassCastException if the layout holds a different class under
       // their id, since the generic result is cast on assignment.
       View footerDivider = ViewBindings.findChildViewById(rootView, id);
       if (footerDivider == null) {
         break missingId;
       }

       id = R.id.foreground;
       ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
       if (foreground == null) {
         break missingId;
       }

       id = R.id.iv_forward;
       ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
       if (ivForward == null) {
         break missingId;
       }

       // The root is cast to FrameLayout only after every child was found.
       return new LayoutAppointmentsMadeBinding((FrameLayout) rootView, appointmentInfo,
           appointmentInfoDate, appointmentInfoStatus, appointmentInfoStoreAddress,
           appointmentStylistImage, footerDivider, foreground, ivForward);
     }
     // Reached only through a break; the message names the id that failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
