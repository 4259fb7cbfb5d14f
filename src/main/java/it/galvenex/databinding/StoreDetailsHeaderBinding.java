/*
 * Binds the header layout of a store's details, made of five required text views: address, city,
 * distance, name and opening state. inflate builds the view tree and passes its root to bind,
 * which finds each text view by id in alphabetical order of the ids. A missing view stops the
 * search and throws with that id's name, so a returned binding has all five set.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class StoreDetailsHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView openNow;

    /**
     * Private; bind is the only caller.
     */
    private StoreDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView address, @NonNull TextView city, @NonNull TextView distance,
            @NonNull TextView name, @NonNull TextView openNow) {
        this.rootView = rootView;
        this.address = address;
        this.city = city;
        this.distance = distance;
        this.name = name;
        this.openNow = openNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given for layout params only, with attaching left to the caller's flag.
        View root = inflater.inflate(R.layout.layout_settings_store_locator_store_details_header, parent, false);
        // A true attachToParent with a null parent throws on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreDetailsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it names the first missing view in
        // this order.
        missingId:
        {
            // The checks run from address to open_now, so with both city and name missing, only
            // city is reported.
            id = R.id.store_details_address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.store_details_city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.store_details_distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.store_details_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.store_details_open_now;
            TextView openNow = ViewBindings.findChildViewById(rootView, id);
            if (openNow == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a ConstraintLayout for
            // this cast.
            return new StoreDetailsHeaderBinding((ConstraintLayout) rootView, address, city,
                    distance, name, openNow);
        }
        // For example, a missing store_details_distance gives a message ending in
        // id/store_details_distance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
