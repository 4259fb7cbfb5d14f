/*
 * Wraps a country selection list item in a typed field for its single text view. bind requires
 * that child, and inflate inflates the layout and calls bind.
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

public final class LayoutRegisterCountrySelectionItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView registerCountryItemTextView;

    /**
     * Private, so bind, after its null check, is the only caller.
     */
    private LayoutRegisterCountrySelectionItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.registerCountryItemTextView = textView;
    }

    public static LayoutRegisterCountrySelectionItemBinding bind(View view) {
        // Uses the ID constant directly, since only one lookup can fail.
        TextView textView = ViewBindings.findChildViewById(view, R.id.register_country_item_text_view);
        if (textView != null) {
            return new LayoutRegisterCountrySelectionItemBinding((ConstraintLayout) view, textView);
        }
        // Repeats the same ID, so the message always names register_country_item_text_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.register_country_item_text_view)));
    }

    public static LayoutRegisterCountrySelectionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached and added only when attachToParent is true. In that case viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_register_country_selection_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
