/*
 * Binds the appointment add-or-edit screen layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id, wraps the toolbar
 * and busy-indicator views in their own nested bindings, and returns one holder with every
 * reference set. The root stays private behind getRoot, while each child is a public final field
 * assigned once in the private constructor. If a required id has no matching view, bind stops at
 * the first missing one and throws instead of returning a partly filled binding.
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

public final class AppointmentsAddOrEditAppointmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding that bind builds from the appointment_toolbar view, not the raw
     * view itself.
     */
    @NonNull
    public final AccountToolbarBinding toolbar;

    @NonNull
    public final View appointmentDivider;

    @NonNull
    public final TextView generalInfoTitle;

    @NonNull
    public final AppBusyFrameBinding indeterminateBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SlButton saveButton;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ImageButton chatFloatingButton;

    @NonNull
    public final ConstraintLayout saveButtonLayout;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private AppointmentsAddOrEditAppointmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AccountToolbarBinding toolbar, @NonNull View appointmentDivider,
            @NonNull TextView generalInfoTitle, @NonNull AppBusyFrameBinding indeterminateBar,
            @NonNull RecyclerView recyclerView, @NonNull SlButton saveButton,
            @NonNull ConstraintLayout toolbarLayout, @NonNull ImageButton chatFloatingButton,
            @NonNull ConstraintLayout saveButtonLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.appointmentDivider = appointmentDivider;
        this.generalInfoTitle = generalInfoTitle;
        this.indeterminateBar = indeterminateBar;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.toolbarLayout = toolbarLayout;
        this.chatFloatingButton = chatFloatingButton;
        this.saveButtonLayout = saveButtonLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentsAddOrEditAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflated root take its layout params from it, while attachToRoot
        // is false so attaching happens only under the explicit check below.
        View root = inflater.inflate(R.layout.fragment_appointments_add_or_edit_appointment, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentsAddOrEditAppointmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId:
        {
            // Each id is assigned just before its lookup, and the lookups stop at the first null,
            // so only the earliest missing view in this order is reported.
            id = R.id.appointment_toolbar;
            View appointmentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appointmentToolbar == null) {
                break missingId;
            }
            AccountToolbarBinding toolbar = AccountToolbarBinding.bind(appointmentToolbar);

            id = R.id.appointments_add_or_edit_appointment_divider_title;
            View appointmentDivider = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDivider == null) {
                break missingId;
            }

            id = R.id.appointments_add_or_edit_appointment_general_info_title;
            TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (generalInfoTitle == null) {
                break missingId;
            }

            id = R.id.appointments_add_or_edit_appointment_indeterminate_bar;
            View indeterminateBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateBar == null) {
                break missingId;
            }
            // Same pattern as the toolbar: the field holds the nested AppBusyFrameBinding, not the raw
            // view found here.
            AppBusyFrameBinding binding_indeterminateBar = AppBusyFrameBinding.bind(indeterminateBar);

            id = R.id.appointments_add_or_edit_appointment_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.appointmentsAddOrEditAppointmentSaveButton;
            SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.appointments_add_or_edit_appointment_toolbar_layout;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.chat_floating_button;
            ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
            if (chatFloatingButton == null) {
                break missingId;
            }

            id = R.id.save_button_layout;
            ConstraintLayout saveButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveButtonLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new AppointmentsAddOrEditAppointmentBinding((ConstraintLayout) rootView, toolbar,
                    appointmentDivider, generalInfoTitle, binding_indeterminateBar, recyclerView,
                    saveButton, toolbarLayout, chatFloatingButton, saveButtonLayout);
        }
        // getResourceName turns the failing int id into its package:type/entry name, so a missing
        // chat button yields a message ending in id/chat_floating_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
