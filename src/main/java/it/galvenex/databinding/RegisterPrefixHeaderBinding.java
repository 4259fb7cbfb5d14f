/*
 * Binds the register prefix selection header layout, a ConstraintLayout root holding a single
 * header TextView. inflate inflates the layout without attaching and passes its root to bind. bind
 * either returns the binding or throws a NullPointerException naming the missing text view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class RegisterPrefixHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView headerText;

    private RegisterPrefixHeaderBinding(ConstraintLayout rootView, TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    public static RegisterPrefixHeaderBinding bind(View view) {
        // There is only one lookup, so the failure path needs no id variable and names
        // register_prefix_header_text_view directly.
        TextView headerText = ViewBindings.findChildViewById(view, R.id.register_prefix_header_text_view);
        if (headerText != null) {
            // The root is cast only after the lookup succeeds, so a root of another type throws
            // ClassCastException here.
            return new RegisterPrefixHeaderBinding((ConstraintLayout) view, headerText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.register_prefix_header_text_view)));
    }

    /**
     * attachToParent true adds the inflated view to viewGroup, so viewGroup must then be non-null.
     */
    public static RegisterPrefixHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_register_prefix_selection_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
