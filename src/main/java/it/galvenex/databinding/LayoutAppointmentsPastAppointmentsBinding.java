/*
 * Holds the three children of the past appointments row (a look-more icon and two labels) under a
 * ConstraintLayout root; instances come from inflate or straight from bind, which fails fast with
 * the name of the first missing view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutAppointmentsPastAppointmentsBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView lookMoreIcon;
    public final TextView subLabelText;
    public final TextView textLabelText;

    private LayoutAppointmentsPastAppointmentsBinding(final ConstraintLayout root,
            final ImageView lookMoreIcon, final TextView subLabelText,
            final TextView textLabelText) {
        this.root = root;
        this.lookMoreIcon = lookMoreIcon;
        this.subLabelText = subLabelText;
        this.textLabelText = textLabelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LayoutAppointmentsPastAppointmentsBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent only supplies layout parameters during inflation; the attach, when asked for, is
        // done by addView and needs a non-null parent.
        final View root = inflater.inflate(R.layout.layout_appointments_past_appointments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAppointmentsPastAppointmentsBinding bind(final View rootView) {
        // Each lookup runs only after the previous one succeeded, and id is updated first, so the
        // exception below names the absent view. For example, a layout lacking the sub label
        // reports the resource name of R.id.appointments_past_appointments_sub_label.
        int id = R.id.appointments_past_appointments_look_more;
        final ImageView lookMoreIcon = ViewBindings.findChildViewById(rootView, id);
        if (lookMoreIcon != null) {
            id = R.id.appointments_past_appointments_sub_label;
            final TextView subLabelText = ViewBindings.findChildViewById(rootView, id);
            if (subLabelText != null) {
                id = R.id.appointments_past_appointments_text_label;
                final TextView textLabelText = ViewBindings.findChildViewById(rootView, id);
                if (textLabelText != null) {
                    // The root cast happens only after all three lookups succeed; a root that is
                    // not a ConstraintLayout then throws ClassCastException.
                    return new LayoutAppointmentsPastAppointmentsBinding((ConstraintLayout) rootView,
                            lookMoreIcon, subLabelText, textLabelText);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
