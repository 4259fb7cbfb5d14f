/*
 * Binds the past appointments layout to typed fields. inflate inflates
 * fragment_appointments_past_appointments and passes the root to bind, which finds six required
 * descendants in turn and builds the binding only when all are present. A missing view ends in a
 * NullPointerException naming its id, and a root that is not a ConstraintLayout ends in a
 * ClassCastException.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * View binding for the past appointments screen. The toolbar is an included layout wrapped in
 * AccountToolbarBinding. The divider is kept as a plain View, so any view type with that id is accepted.
 */
public final class PastAppointmentsBinding implements ViewBinding {
    /**
     * Built from the view with id appointment_toolbar; only its binding is kept, not the view
     * itself.
     */
    public final AccountToolbarBinding appointmentToolbar;
    public final TextView generalInfoTitle;
    public final ProgressBar indeterminateBar;
    public final View pastAppointmentsDivider;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    /**
     * A separate layout from rootView, found below the root by id
     * appointments_past_appointments_toolbar_layout.
     */
    public final ConstraintLayout toolbarLayout;

    private PastAppointmentsBinding(ConstraintLayout rootView, AccountToolbarBinding appointmentToolbar, View pastAppointmentsDivider, TextView generalInfoTitle, RecyclerView recyclerView, ConstraintLayout toolbarLayout, ProgressBar indeterminateBar) {
        this.rootView = rootView;
        this.appointmentToolbar = appointmentToolbar;
        this.pastAppointmentsDivider = pastAppointmentsDivider;
        this.generalInfoTitle = generalInfoTitle;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.indeterminateBar = indeterminateBar;
    }

    /**
     * Each step stores its id in missingId before searching, so a failure reports that step. With
     * the recycler view absent, the message names appointments_past_appointments_recyclerview, and
     * the toolbar layout and progress bar are never looked up.
     */
    public static PastAppointmentsBinding bind(View view) {
        int missingId = R.id.appointment_toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.appointment_toolbar);
        if (toolbarView != null) {
            // The included toolbar is bound before the remaining lookups, so a view missing inside
            // it fails in AccountToolbarBinding.bind before this screen's other views are checked.
            AccountToolbarBinding appointmentToolbar = AccountToolbarBinding.bind(toolbarView);
            missingId = R.id.appointments_past_appointments_divider_title;
            View pastAppointmentsDivider = ViewBindings.findChildViewById(view, R.id.appointments_past_appointments_divider_title);
            if (pastAppointmentsDivider != null) {
                missingId = R.id.appointments_past_appointments_general_info_title;
                TextView generalInfoTitle = ViewBindings.findChildViewById(view, R.id.appointments_past_appointments_general_info_title);
                if (generalInfoTitle != null) {
                    missingId = R.id.appointments_past_appointments_recyclerview;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.appointments_past_appointments_recyclerview);
                    if (recyclerView != null) {
                        missingId = R.id.appointments_past_appointments_toolbar_layout;
                        ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(view, R.id.appointments_past_appointments_toolbar_layout);
                        if (toolbarLayout != null) {
                            missingId = R.id.past_appointments_indeterminate_bar;
                            ProgressBar indeterminateBar = ViewBindings.findChildViewById(view, R.id.past_appointments_indeterminate_bar);
                            if (indeterminateBar != null) {
                                // The root is cast only here, after every lookup has succeeded.
                                return new PastAppointmentsBinding((ConstraintLayout) view, appointmentToolbar, pastAppointmentsDivider, generalInfoTitle, recyclerView, toolbarLayout, indeterminateBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName expands the recorded id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with attachToRoot false so the parent only shapes layout params, then attaches
     * manually if asked. attachToParent true with a null viewGroup makes addView throw.
     */
    public static PastAppointmentsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_appointments_past_appointments, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
