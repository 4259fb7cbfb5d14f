/*
 * Wraps the fragment_appointments layout. inflate builds the view tree and passes it to bind,
 * which looks up each required child by ID in a fixed order. bind wraps the two included layouts
 * in their own binding classes and returns a holder of final references. If any view is missing,
 * the lookup stops and a NullPointerException names that view's resource, so a binding is only
 * ever returned with every field filled.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

/**
 * A view binding class for the fragment_appointments layout file.
 */
public final class AppointmentsFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyFrameBinding appBusy;

  @NonNull
  public final AccountToolbarBinding appointmentToolbar;

  @NonNull
  public final ConstraintLayout appointmentsDividerFooter;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final TextView noAppointmentsText;

  @NonNull
  public final RecyclerView appointmentsRecyclerView;

  @NonNull
  public final SlButton requestAppointmentButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final View topDivider;

  private AppointmentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyFrameBinding appBusy, @NonNull AccountToolbarBinding appointmentToolbar,
      @NonNull ConstraintLayout appointmentsDividerFooter, @NonNull TextView generalInfoTitle,
      @NonNull TextView noAppointmentsText, @NonNull RecyclerView appointmentsRecyclerView,
      @NonNull SlButton requestAppointmentButton, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ImageButton chatFloatingButton, @NonNull View topDivider) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.appointmentToolbar = appointmentToolbar;
    this.appointmentsDividerFooter = appointmentsDividerFooter;
    this.generalInfoTitle = generalInfoTitle;
    this.noAppointmentsText = noAppointmentsText;
    this.appointmentsRecyclerView = appointmentsRecyclerView;
    this.requestAppointmentButton = requestAppointmentButton;
    this.toolbarLayout = toolbarLayout;
    this.chatFloatingButton = chatFloatingButton;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; the view is
   * added here only when asked. If attachToParent is true with a null parent, the call fails at
   * parent.addView. The new tree then goes through bind's checks.
   */
  @NonNull
  public static AppointmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup just tried, so a null result that breaks out of the
    // labeled block leaves id naming exactly that view. Example: app_busy is found but
    // appointment_toolbar is not, so id is R.id.appointment_toolbar when the message is built.
    int id;
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // The app_busy include root is passed to AppBusyFrameBinding.bind, and the result is exposed as
      // appBusy rather than as a raw view.
      AppBusyFrameBinding binding_appBusy = AppBusyFrameBinding.bind(appBusy);

      id = R.id.appointment_toolbar;
      View appointmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appointmentToolbar == null) {
        break missingId;
      }
      // Likewise, the appointment_toolbar include is passed to AccountToolbarBinding.bind and exposed as
      // appointmentToolbar.
      AccountToolbarBinding binding_appointmentToolbar = AccountToolbarBinding.bind(appointmentToolbar);

      id = R.id.appointments_divider_footer;
      // findChildViewById is generic, so the expected widget type is applied at the assignment. A
      // view that has the right ID but a different class fails here with ClassCastException rather
      // than reaching the null check.
      ConstraintLayout appointmentsDividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsDividerFooter == null) {
        break missingId;
      }

      id = R.id.appointments_general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.appointments_no_appointments_scheduled;
      TextView noAppointmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noAppointmentsText == null) {
        break missingId;
      }

      id = R.id.appointments_recyclerview;
      RecyclerView appointmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.appointments_request_appointment_button;
      SlButton requestAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentButton == null) {
        break missingId;
      }

      id = R.id.appointments_toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AppointmentsFragmentBinding((ConstraintLayout) rootView, binding_appBusy,
          binding_appointmentToolbar, appointmentsDividerFooter, generalInfoTitle,
          noAppointmentsText, appointmentsRecyclerView, requestAppointmentButton, toolbarLayout,
          chatFloatingButton, topDivider);
    }
    // Only reached through a break. getResourceName turns the failing numeric ID into its resource
    // name for the message, and the method throws instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
