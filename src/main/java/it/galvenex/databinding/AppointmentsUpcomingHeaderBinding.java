/*
 * Wraps an inflated upcoming-appointment header and holds direct references to the root and its
 * fifteen child views, so callers skip repeated lookups. Callers either use inflate, which
 * inflates the layout and passes the result to bind, or call bind on a view they already have.
 * bind looks up each child by ID in a fixed order and builds the instance only when all of them
 * are found. The first missing view aborts with an exception that names its resource. Every
 * reference is final and is set once, in the private constructor.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

/**
 * Binding per il layout layout_appointments_upcoming_header.
 */
public final class AppointmentsUpcomingHeaderBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the view it receives to that
   * class; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final Button appointmentCalendarButton;

  public final ConstraintLayout appointmentCtaLayout;

  public final ConstraintLayout appointmentDateInfo;

  public final Button appointmentDirectionsButton;

  public final ConstraintLayout appointmentInfo;

  public final ConstraintLayout appointmentInfoDetails;

  public final TextView appointmentInfoSaName;

  public final TextView appointmentInfoStatus;

  public final TextView appointmentInfoStoreAddress;

  /**
   * Typed as CircleImageView, so a view of another class at this ID makes bind throw
   * ClassCastException at the assignment rather than the missing-view exception.
   */
  public final CircleImageView appointmentSaImage;

  public final Button appointmentUpcomingCallButton;

  public final Button appointmentUpcomingChatButton;

  public final TextView appointmentsUpcomingDay;

  public final TextView appointmentsUpcomingTime;

  public final View footerDivider;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private AppointmentsUpcomingHeaderBinding(
      ConstraintLayout rootView,
      Button appointmentCalendarButton,
      ConstraintLayout appointmentCtaLayout,
      ConstraintLayout appointmentDateInfo,
      Button appointmentDirectionsButton,
      ConstraintLayout appointmentInfo,
      ConstraintLayout appointmentInfoDetails,
      TextView appointmentInfoSaName,
      TextView appointmentInfoStatus,
      TextView appointmentInfoStoreAddress,
      CircleImageView appointmentSaImage,
      Button appointmentUpcomingCallButton,
      Button appointmentUpcomingChatButton,
      TextView appointmentsUpcomingDay,
      TextView appointmentsUpcomingTime,
      View footerDivider) {
    this.rootView = rootView;
    this.appointmentCalendarButton = appointmentCalendarButton;
    this.appointmentCtaLayout = appointmentCtaLayout;
    this.appointmentDateInfo = appointmentDateInfo;
    this.appointmentDirectionsButton = appointmentDirectionsButton;
    this.appointmentInfo = appointmentInfo;
    this.appointmentInfoDetails = appointmentInfoDetails;
    this.appointmentInfoSaName = appointmentInfoSaName;
    this.appointmentInfoStatus = appointmentInfoStatus;
    this.appointmentInfoStoreAddress = appointmentInfoStoreAddress;
    this.appointmentSaImage = appointmentSaImage;
    this.appointmentUpcomingCallButton = appointmentUpcomingCallButton;
    this.appointmentUpcomingChatButton = appointmentUpcomingChatButton;
    this.appointmentsUpcomingDay = appointmentsUpcomingDay;
    this.appointmentsUpcomingTime = appointmentsUpcomingTime;
    this.footerDivider = footerDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppointmentsUpcomingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params are generated for the root
    // and the root, not the parent, is returned; attaching then happens by hand.
    View root = inflater.inflate(R.layout.layout_appointments_upcoming_header, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  public static AppointmentsUpcomingHeaderBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor, and the block ends in a return, so control reaches the throw only through a
    // break.
    missingId: {
      id = R.id.appointment_calendar_button;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when nothing matches.
      Button appointmentCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCalendarButton == null) {
        break missingId;
      }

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

      id = R.id.appointment_directions_button;
      Button appointmentDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDirectionsButton == null) {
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

      id = R.id.appointment_sa_image;
      CircleImageView appointmentSaImage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSaImage == null) {
        break missingId;
      }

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

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AppointmentsUpcomingHeaderBinding((ConstraintLayout) rootView,
          appointmentCalendarButton, appointmentCtaLayout, appointmentDateInfo,
          appointmentDirectionsButton, appointmentInfo, appointmentInfoDetails,
          appointmentInfoSaName, appointmentInfoStatus, appointmentInfoStoreAddress,
          appointmentSaImage, appointmentUpcomingCallButton, appointmentUpcomingChatButton,
          appointmentsUpcomingDay, appointmentsUpcomingTime, footerDivider);
    }
    // Converts the numeric ID to its full resource name, so a failed last lookup yields a message
    // ending in ":id/footer_divider".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
