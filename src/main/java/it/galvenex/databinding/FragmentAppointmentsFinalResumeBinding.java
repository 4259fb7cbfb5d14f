/*
 * Binds the fragment_appointments_request_appointment_final_resume layout, whose root is a
 * FrameLayout, to typed fields for its text views, stylist image, resume container and an included
 * toolbar. inflate inflates the layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind resolves nine ids in a fixed sequence and stops at the first
 * absent one, throwing with that id's resource name. On success every field is non-null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class FragmentAppointmentsFinalResumeBinding implements ViewBinding {
   private final FrameLayout rootFrame;

   public final TextView appointmentDelivered;

   public final ConstraintLayout resumeContainer;

   public final TextView generalInfoTitle;

   public final TextView withWhom;

   public final TextView resumeDate;

   public final CircleImageView stylistImage;

   public final TextView whichCity;

   public final TextView whichStore;

   /**
    * Nested binding for the included toolbar layout, built by ToolbarSkipBinding.bind from the
    * view with id toolbar instead of exposing that view directly.
    */
   public final ToolbarSkipBinding toolbarBinding;

   /**
    * The parameter order differs from the field declaration order (resumeDate comes before
    * generalInfoTitle), so the call in bind must keep the same sequence or the two TextViews would
    * be swapped.
    */
   private FragmentAppointmentsFinalResumeBinding(FrameLayout rootFrame, TextView appointmentDelivered, ConstraintLayout resumeContainer, TextView resumeDate, TextView generalInfoTitle, CircleImageView stylistImage, TextView whichCity, TextView whichStore, TextView withWhom, ToolbarSkipBinding toolbarBinding) {
      this.rootFrame = rootFrame;
      this.appointmentDelivered = appointmentDelivered;
      this.resumeContainer = resumeContainer;
      this.resumeDate = resumeDate;
      this.generalInfoTitle = generalInfoTitle;
      this.stylistImage = stylistImage;
      this.whichCity = whichCity;
      this.whichStore = whichStore;
      this.withWhom = withWhom;
      this.toolbarBinding = toolbarBinding;
   }

   /**
    * Each lookup first records its id in missingId, so whichever lookup returns null leaves its
    * own id behind. For example, if every view through which_city resolves but which_store does
    * not, the exception reports which_store. The toolbar is the last required view.
    */
   public static FragmentAppointmentsFinalResumeBinding bind(View rootView) {
      int missingId = R.id.appointments_request_appointment_final_resume_appointment_delivered;
      TextView appointmentDelivered = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_appointment_delivered);
      if(appointmentDelivered != null) {
         missingId = R.id.appointments_request_appointment_final_resume_container;
         ConstraintLayout resumeContainer = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_container);
         if(resumeContainer != null) {
            missingId = R.id.appointments_request_appointment_final_resume_date;
            TextView resumeDate = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_date);
            if(resumeDate != null) {
               missingId = R.id.appointments_request_appointment_final_resume_general_info_title;
               TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_general_info_title);
               if(generalInfoTitle != null) {
                  missingId = R.id.appointments_request_appointment_final_resume_stylist_image;
                  CircleImageView stylistImage = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_stylist_image);
                  if(stylistImage != null) {
                     missingId = R.id.appointments_request_appointment_final_resume_which_city;
                     TextView whichCity = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_which_city);
                     if(whichCity != null) {
                        missingId = R.id.appointments_request_appointment_final_resume_which_store;
                        TextView whichStore = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_which_store);
                        if(whichStore != null) {
                           missingId = R.id.appointments_request_appointment_final_resume_with_whom;
                           TextView withWhom = ViewBindings.findChildViewById(rootView, R.id.appointments_request_appointment_final_resume_with_whom);
                           if(withWhom != null) {
                              missingId = R.id.toolbar;
                              View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                              if(toolbar != null) {
                                 // The root is cast to FrameLayout only here, so a layout whose
                                 // top-level view is of another type fails with ClassCastException
                                 // after all lookups succeed.
                                 return new FragmentAppointmentsFinalResumeBinding((FrameLayout)rootView, appointmentDelivered, resumeContainer, resumeDate, generalInfoTitle, stylistImage, whichCity, whichStore, withWhom, ToolbarSkipBinding.bind(toolbar));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id back into its resource name for the message. The
      // exception type is NullPointerException even though the cause is a missing child view.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentAppointmentsFinalResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so inflate returns the layout's own root rather than the parent,
      // while the parent still supplies layout params. Attaching is then done by hand with addView
      // when requested, so parent must be non-null in that case.
      View root = inflater.inflate(R.layout.fragment_appointments_request_appointment_final_resume, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootFrame;
   }
}
