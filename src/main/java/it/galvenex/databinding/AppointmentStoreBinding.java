/*
 * Wraps the appointment-store screen's inflated layout in typed references to its divider, title,
 * progress bar, item list, save button, two inner layouts and included toolbar. inflate builds the
 * view tree and passes it to bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only after all of them are found, so a binding never holds a
 * missing field. The toolbar child is handed to ToolbarBinding.bind, and its views are reached
 * through toolbarBinding. getRoot returns the same view that bind received.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class AppointmentStoreBinding implements ViewBinding {
    /**
     * The view passed to bind, exposed only through getRoot; it must be a ConstraintLayout or the
     * cast in bind fails.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerTitle;

    @NonNull
    public final TextView generalInfoTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final SlButton saveButton;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ConstraintLayout storeButtonLayout;

    /**
     * Nested binding built from the view with id toolbar, so the toolbar's children are reached
     * through it rather than through fields of this class.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    private AppointmentStoreBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTitle,
            @NonNull TextView generalInfoTitle, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView itemsRecyclerView, @NonNull SlButton saveButton,
            @NonNull ConstraintLayout toolbarLayout, @NonNull ConstraintLayout storeButtonLayout,
            @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.dividerTitle = dividerTitle;
        this.generalInfoTitle = generalInfoTitle;
        this.progressBar = progressBar;
        this.itemsRecyclerView = itemsRecyclerView;
        this.saveButton = saveButton;
        this.toolbarLayout = toolbarLayout;
        this.storeButtonLayout = storeButtonLayout;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentStoreBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and set before each lookup, so after a break it
        // still holds the id that was not found; e.g. if the progress bar is absent, id is the
        // progress bar's id, and the divider and title were already found.
        int id;
        missingId: {
            id = R.id.appointments_request_appointment_store_divider_title;
            View dividerTitle = ViewBindings.findChildViewById(rootView, id);
            if (dividerTitle == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_general_info_title;
            TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (generalInfoTitle == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_recyclerview;
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_selection_save_button;
            SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_toolbar_layout;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.store_button_layout;
            ConstraintLayout storeButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeButtonLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is non-null at this point, so ToolbarBinding.bind never receives a
            // null.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new AppointmentStoreBinding((ConstraintLayout) rootView, dividerTitle,
                    generalInfoTitle, progressBar, itemsRecyclerView, saveButton, toolbarLayout,
                    storeButtonLayout, toolbarBinding);
        }
        // Reached only after a break; getResourceName turns the numeric id into its resource name
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppointmentStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout params, then adds the
        // view itself; with attachToParent true, a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_appointments_request_appointment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
