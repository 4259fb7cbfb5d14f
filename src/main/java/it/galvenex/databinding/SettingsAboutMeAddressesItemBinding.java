/*
 * Binds an address list item whose root is a FrameLayout. inflate builds the tree, and bind
 * resolves seven required children: an edit button, five TextViews and a ConstraintLayout named
 * foreground. The lookups are nested in a fixed order, and the first one missing ends the chain
 * with a NullPointerException naming it. A returned binding therefore has all seven fields
 * non-null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsAboutMeAddressesItemBinding implements ViewBinding {
    public final Button editButton;
    public final ConstraintLayout foreground;
    public final TextView itemType;
    public final TextView postalCodeCity;
    public final TextView preferredLabel;
    /**
     * Unlike the child foreground, the root is a FrameLayout, and getRoot returns that type.
     */
    private final FrameLayout rootView;
    public final TextView states;
    public final TextView streetApt;

    /**
     * The parameter order differs from the field order, with foreground last, and bind passes its
     * arguments in this parameter order.
     */
    private SettingsAboutMeAddressesItemBinding(FrameLayout rootView, Button editButton, TextView itemType, TextView postalCodeCity, TextView preferredLabel, TextView states, TextView streetApt,
            ConstraintLayout foreground) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.itemType = itemType;
        this.postalCodeCity = postalCodeCity;
        this.preferredLabel = preferredLabel;
        this.states = states;
        this.streetApt = streetApt;
        this.foreground = foreground;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SettingsAboutMeAddressesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_settings_about_me_addresses_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsAboutMeAddressesItemBinding bind(View rootView) {
        int id = R.id.address_edit_button;
        Button editButton = ViewBindings.findChildViewById(rootView, R.id.address_edit_button);
        if (editButton != null) {
            id = R.id.addresses_item_type;
            TextView itemType = ViewBindings.findChildViewById(rootView, R.id.addresses_item_type);
            if (itemType != null) {
                id = R.id.addresses_postal_code_city_states;
                // The postalCodeCity field is bound to R.id.addresses_postal_code_city_states,
                // while states has its own separate ID, looked up next.
                TextView postalCodeCity = ViewBindings.findChildViewById(rootView, R.id.addresses_postal_code_city_states);
                if (postalCodeCity != null) {
                    id = R.id.addresses_preferred_label;
                    TextView preferredLabel = ViewBindings.findChildViewById(rootView, R.id.addresses_preferred_label);
                    if (preferredLabel != null) {
                        id = R.id.addresses_states;
                        TextView states = ViewBindings.findChildViewById(rootView, R.id.addresses_states);
                        if (states != null) {
                            id = R.id.addresses_street_apt;
                            TextView streetApt = ViewBindings.findChildViewById(rootView, R.id.addresses_street_apt);
                            if (streetApt != null) {
                                id = R.id.foreground;
                                ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, R.id.foreground);
                                if (foreground != null) {
                                    // The cast to FrameLayout happens only after all seven lookups
                                    // succeed, so a wrongly typed root is reported only when no
                                    // child is missing.
                                    return new SettingsAboutMeAddressesItemBinding((FrameLayout) rootView, editButton, itemType, postalCodeCity, preferredLabel, states, streetApt, foreground);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only R.id.addresses_preferred_label is absent, id holds that value here,
        // since id was last set just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
