/*
 * Wraps the inflated store-preference list item in an object holding typed references to its
 * ConstraintLayout root, three TextViews and one ImageView. Callers get an instance either from
 * inflate, which builds the view tree from the layout resource and then delegates to bind, or from
 * bind directly when the tree already exists. bind resolves every child by resource ID in a fixed
 * order. It returns a binding only when all four are found, so every public field of a returned
 * instance is non-null; otherwise it throws with the first missing ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppointmentStorePreferredItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView preferredLabel;

    @NonNull
    public final TextView streetLabel;

    @NonNull
    public final ImageView selectedIcon;

    /**
     * Private, so bind is the only way to create an instance, and it passes references only after
     * each lookup has succeeded.
     */
    private AppointmentStorePreferredItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cityLabel, @NonNull TextView preferredLabel,
            @NonNull TextView streetLabel, @NonNull ImageView selectedIcon) {
        this.rootView = rootView;
        this.cityLabel = cityLabel;
        this.preferredLabel = preferredLabel;
        this.streetLabel = streetLabel;
        this.selectedIcon = selectedIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentStorePreferredItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attachment it would return the
        // parent instead of the item root, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.layout_appointments_request_appointment_store_preferred_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite its @Nullable mark, or
            // this call throws a NullPointerException after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentStorePreferredItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every failed lookup leaves the labelled block with id still holding the ID that was not
        // found; only a complete set of views reaches the return inside the block.
        missingId: {
            id = R.id.appointments_request_appointment_store_preferred_item_city_label;
            TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
            if (cityLabel == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_preferred_item_preferred_label;
            TextView preferredLabel = ViewBindings.findChildViewById(rootView, id);
            if (preferredLabel == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_preferred_item_street_label;
            TextView streetLabel = ViewBindings.findChildViewById(rootView, id);
            if (streetLabel == null) {
                break missingId;
            }

            id = R.id.appointments_request_appointment_store_selected;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException rather than the missing-view error.
            return new AppointmentStorePreferredItemBinding((ConstraintLayout) rootView, cityLabel,
                    preferredLabel, streetLabel, selectedIcon);
        }
        // getResourceName turns the numeric ID into the "package:type/entry" form, so an absent
        // city label is reported with an ID name ending in
        // id/appointments_request_appointment_store_preferred_item_city_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
