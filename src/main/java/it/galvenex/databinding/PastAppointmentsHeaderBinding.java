/*
 * Gives typed, final references to the twelve views of a header layout: four nested
 * ConstraintLayouts, name, address, day and time labels, a circular image, two buttons and a
 * footer divider. inflate builds the layout detached, optionally attaches it, and passes the root
 * to bind. bind searches each ID from the root, so nesting inside the layout does not matter. It
 * throws naming the first missing ID, in alphabetical order of ID name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class PastAppointmentsHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appointmentCtaLayout;

  @NonNull
  public final ConstraintLayout appointmentDateInfo;

  @NonNull
  public final ConstraintLayout appointmentInfo;

  @NonNull
  public final ConstraintLayout appointmentInfoDetails;

  @NonNull
  public final TextView appointmentInfoSaName;

  @NonNull
  public final TextView appointmentInfoStoreAddress;

  /**
   * CircleImageView is the app's own view type; the assignment in bind throws ClassCastException
   * if the view with this ID is a plain ImageView.
   */
  @NonNull
  public final CircleImageView appointmentSaImage;

  @NonNull
  public final Button appointmentUpcomingCallButton;

  @NonNull
  public final Button appointmentUpcomingChatButton;

  /**
   * Declared before the day and time labels but looked up last in bind; the constructor call has
   * to follow this declaration order, not the lookup order.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView appointmentsUpcomingDay;

  @NonNull
  public final TextView appointmentsUpcomingTime;

  /**
   * Private; every argument comes from a lookup in bind that already passed its null check.
   */
  private PastAppointmentsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appointmentCtaLayout,
      @NonNull ConstraintLayout appointmentDateInfo, @NonNull ConstraintLayout appointmentInfo,
      @NonNull ConstraintLayout appointmentInfoDetails, @NonNull TextView appointmentInfoSaName,
      @NonNull TextView appointmentInfoStoreAddress, @NonNull CircleImageView appointmentSaImage,
      @NonNull Button appointmentUpcomingCallButton,
      @NonNull Button appointmentUpcomingChatButton, @NonNull View footerDivider,
      @NonNull TextView appointmentsUpcomingDay, @NonNull TextView appointmentsUpcomingTime) {
    this.rootView = rootView;
    this.appointmentCtaLayout = appointmentCtaLayout;
    this.appointmentDateInfo = appointmentDateInfo;
    this.appointmentInfo = appointmentInfo;
    this.appointmentInfoDetails = appointmentInfoDetails;
    this.appointmentInfoSaName = appointmentInfoSaName;
    this.appointmentInfoStoreAddress = appointmentInfoStoreAddress;
    this.appointmentSaImage = appointmentSaImage;
    this.appointmentUpcomingCallButton = appointmentUpcomingCallButton;
    this.appointmentUpcomingChatButton = appointmentUpcomingChatButton;
    this.footerDivider = footerDivider;
    this.appointmentsUpcomingDay = appointmentsUpcomingDay;
    this.appointmentsUpcomingTime = appointmentsUpcomingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PastAppointmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the header root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.layout_past_appointments_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after all twelve lookups succeed.
   */
  @NonNull
  public static PastAppointmentsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example of the ordering: if appointment_sa_image and footer_divider are both absent, the
      // error names appointment_sa_image, since it is checked first.
      id = R.id.appointment_cta_layout;
      ConstraintLayout appointmentCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCtaLayout == null) {
        break missingId;
      }

      id = R.id.appointment_date_info;
      ConstraintLayout appointmentDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateInfo == null) {
        break missingId;
      }

      id = R.id.appointment_info;
      ConstraintLayout appointmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (appointmentInfo == null) {
        break missingId;
      }

      id = R.id.appointment_info_details;
      ConstraintLayout appointmentInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (appointmentInfoDetails == null) {
        break missingId;
      }

      id = R.id.appointment_info_sa_name;
      TextView appointmentInfoSaName = ViewBindings.findChildViewById(rootView, id);
      if (appointmentInfoSaName == null) {
        break missingId;
      }

      id = R.id.appointment_info_store_address;
      TextView appointmentInfoStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (appointmentInfoStoreAddress == null) {
        break missingId;
      }

      id = R.id.appointment_sa_image;
      CircleImageView appointmentSaImage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSaImage == null) {
        break missingId;
      }

      // The call and chat buttons are separate required IDs; removing either one from the layout
      // makes bind throw even if the other is present.
      id = R.id.appointment_upcoming_call_button;
      Button appointmentUpcomingCallButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentUpcomingCallButton == null) {
        break missingId;
      }

      id = R.id.appointment_upcoming_chat_button;
      Button appointmentUpcomingChatButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentUpcomingChatButton == null) {
        break missingId;
      }

      id = R.id.appointments_upcoming_day;
      TextView appointmentsUpcomingDay = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsUpcomingDay == null) {
        break missingId;
      }

      id = R.id.appointments_upcoming_time;
      TextView appointmentsUpcomingTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsUpcomingTime == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Positional arguments: footerDivider sits before the day and time labels here to match the
      // constructor, although it was found after them.
      return new PastAppointmentsHeaderBinding((ConstraintLayout) rootView, appointmentCtaLayout,
          appointmentDateInfo, appointmentInfo, appointmentInfoDetails, appointmentInfoSaName,
          appointmentInfoStoreAddress, appointmentSaImage, appointmentUpcomingCallButton,
          appointmentUpcomingChatButton, footerDivider, appointmentsUpcomingDay,
          appointmentsUpcomingTime);
    }
    // getResourceName turns the failed ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
