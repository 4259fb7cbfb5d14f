/*
 * Gives typed access to the country selection header used during registration: a ConstraintLayout
 * root holding one required TextView. inflate() builds it from
 * layout_register_country_selection_header and optionally attaches it. bind() finds the text view
 * or throws NullPointerException naming register_country_header_text_view.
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

public final class RegisterCountryHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The only child view exposed. bind() fails unless a child with
     * register_country_header_text_view exists.
     */
    @NonNull
    public final TextView registerCountryHeaderTextView;

    private RegisterCountryHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView registerCountryHeaderTextView) {
        this.rootView = rootView;
        this.registerCountryHeaderTextView = registerCountryHeaderTextView;
    }

    @NonNull
    public static RegisterCountryHeaderBinding bind(@NonNull View view) {
        // With a single lookup there is no id variable, and a null result goes straight to the
        // throw.
        TextView registerCountryHeaderTextView = ViewBindings.findChildViewById(view, R.id.register_country_header_text_view);
        if (registerCountryHeaderTextView != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // the text view was found.
            return new RegisterCountryHeaderBinding((ConstraintLayout) view, registerCountryHeaderTextView);
        }
        // The resource name is fixed here because only one id can be missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.register_country_header_text_view)));
    }

    @NonNull
    public static RegisterCountryHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params. Attaching is left to attachToParent, so bind() gets the
        // header root.
        View inflate = layoutInflater.inflate(R.layout.layout_register_country_selection_header, viewGroup, false);
        // A true attachToParent requires a non-null parent, or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The same bind() path runs for both attachToParent values.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
