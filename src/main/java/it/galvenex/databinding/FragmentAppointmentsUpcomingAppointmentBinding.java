/*
 * Binds the upcoming-appointment fragment layout: a toolbar area, a list, an empty-state text, a
 * footer with edit and cancel buttons, and a busy overlay. inflate produces the root and forwards
 * it to bind, which resolves eight ids in a fixed order. Two of them, app_busy and toolbar, are
 * included layouts. bind wraps each of these in its own binding by calling that binding's bind,
 * and stores the resulting objects instead of the raw views. A missing id here ends in a
 * NullPointerException naming it, and exceptions from the nested bind calls are not caught, so
 * they reach the caller unchanged.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentAppointmentsUpcomingAppointmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wrapper for the included busy frame; its child views are reached through this binding rather
     * than through fields of this class.
     */
    @NonNull
    public final AppBusyFrameBinding appBusy;

    @NonNull
    public final TextView appointmentsNoContent;

    @NonNull
    public final SlButton cancelButton;

    @NonNull
    public final SlButton editButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Binding of the included toolbar layout, distinct from toolbarLayout, which is the
     * ConstraintLayout found by its own id.
     */
    @NonNull
    public final AppointmentsToolbarBinding toolbar;

    private FragmentAppointmentsUpcomingAppointmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBusyFrameBinding appBusy, @NonNull TextView appointmentsNoContent,
            @NonNull SlButton cancelButton, @NonNull SlButton editButton, @NonNull ConstraintLayout footerLayout,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbarLayout,
            @NonNull AppointmentsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.appBusy = appBusy;
        this.appointmentsNoContent = appointmentsNoContent;
        this.cancelButton = cancelButton;
        this.editButton = editButton;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppointmentsUpcomingAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes the layout params here; attaching happens below,
        // so the returned view stays this layout's root, the view bind expects.
        View root = inflater.inflate(R.layout.fragment_appointments_upcoming_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppointmentsUpcomingAppointmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_busy;
            // Fetched as a plain View because its content is bound by AppBusyFrameBinding.
            View appBusy = ViewBindings.findChildViewById(rootView, id);
            if (appBusy == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so an exception from the nested bind surfaces
            // even when a later id is missing too.
            AppBusyFrameBinding binding_appBusy = AppBusyFrameBinding.bind(appBusy);

            id = R.id.appointments_no_content;
            TextView appointmentsNoContent = ViewBindings.findChildViewById(rootView, id);
            if (appointmentsNoContent == null) {
                break missingId;
            }

            // A missing view here reports appointmentsUpcomingAppointmentCancel, since id was set
            // to it just before the break.
            id = R.id.appointmentsUpcomingAppointmentCancel;
            SlButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.appointments_upcoming_appointment_edit_button;
            SlButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.appointments_upcoming_appointment_footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.appointments_upcoming_appointment_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.appointments_upcoming_appointment_toolbar_layout;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            AppointmentsToolbarBinding binding_toolbar = AppointmentsToolbarBinding.bind(toolbar);

            // The fields receive the two nested bindings in place of the raw app_busy and toolbar
            // views, which are not kept.
            return new FragmentAppointmentsUpcomingAppointmentBinding((ConstraintLayout) rootView, binding_appBusy,
                    appointmentsNoContent, cancelButton, editButton, footerLayout, recyclerView, toolbarLayout,
                    binding_toolbar);
        }
        // Reached only through a break, so id holds the first lookup that returned null; with only
        // the toolbar missing, the message names it in the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
