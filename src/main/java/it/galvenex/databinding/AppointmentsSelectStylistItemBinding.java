/*
 * Binds a list item layout showing one stylist entry. inflate loads
 * layout_appointments_select_stylist_item detached from the parent, optionally adds it, then hands
 * the root to bind. bind resolves six required children by id and stores them in public final
 * fields, with the root cast to ConstraintLayout. Callers read those fields directly, and getRoot
 * returns the root. Any absent child stops binding with a NullPointerException.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class AppointmentsSelectStylistItemBinding implements ViewBinding {
    /**
     * Held privately and reached only through getRoot, which narrows the ViewBinding return type
     * to ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final View divider;
    public final TextView department;
    /**
     * A Guideline is a layout helper that draws nothing, yet bind still requires it to be present.
     */
    public final Guideline guideline;
    public final TextView name;
    public final CircleImageView picture;
    public final ImageView selectedIv;

    private AppointmentsSelectStylistItemBinding(ConstraintLayout root, View divider, TextView department, Guideline guideline, TextView name, CircleImageView picture, ImageView selectedIv) {
        this.root = root;
        this.divider = divider;
        this.department = department;
        this.guideline = guideline;
        this.name = name;
        this.picture = picture;
        this.selectedIv = selectedIv;
    }

    /**
     * Children are checked in the order divider, department, guideline, name, picture, selected
     * icon. Each successful lookup nests the next one, and only the innermost branch constructs
     * the binding, so every field of a returned instance is non-null.
     */
    public static AppointmentsSelectStylistItemBinding bind(View rootView) {
        // id is set to each id before its lookup, so on failure the exception names the first
        // missing view rather than the last one tried.
        int id = R.id.appointments_select_stylist_divider_item_divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.appointments_select_stylist_divider_item_divider);
        if (divider != null) {
            id = R.id.appointments_select_stylist_item_department;
            TextView department = ViewBindings.findChildViewById(rootView, R.id.appointments_select_stylist_item_department);
            if (department != null) {
                id = R.id.appointments_select_stylist_item_guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.appointments_select_stylist_item_guideline);
                if (guideline != null) {
                    id = R.id.appointments_select_stylist_item_name;
                    TextView name = ViewBindings.findChildViewById(rootView, R.id.appointments_select_stylist_item_name);
                    if (name != null) {
                        id = R.id.appointments_select_stylist_item_picture;
                        CircleImageView picture = ViewBindings.findChildViewById(rootView, R.id.appointments_select_stylist_item_picture);
                        if (picture != null) {
                            id = R.id.appointments_select_stylist_selected_iv;
                            ImageView selectedIv = ViewBindings.findChildViewById(rootView, R.id.appointments_select_stylist_selected_iv);
                            if (selectedIv != null) {
                                // The cast happens only after every child is found, so a root of
                                // the wrong type surfaces as ClassCastException rather than as the
                                // missing-view message.
                                return new AppointmentsSelectStylistItemBinding((ConstraintLayout) rootView, divider, department, guideline, name, picture, selectedIv);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id back into its package:type/name string for the message.
        // For example, a missing picture reports the resource name of
        // appointments_select_stylist_item_picture.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Callers must pass attachToParent false when parent is null, since the true branch calls
     * parent.addView.
     */
    public static AppointmentsSelectStylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.layout_appointments_select_stylist_item, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
