/*
 * Binds a sustainability menu item layout. inflate inflates layout_sustainability_menu_item, and
 * bind requires the sustainability_menu_item text view below the root. The ConstraintLayout root
 * serves both as rootView and as menuItemLayout.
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

public final class SustainabilityMenuItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Always the same object as rootView.
     */
    public final ConstraintLayout menuItemLayout;
    public final TextView menuItemText;

    private SustainabilityMenuItemBinding(ConstraintLayout constraintLayout, ConstraintLayout menuItemLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.menuItemLayout = menuItemLayout;
        this.menuItemText = textView;
    }

    public static SustainabilityMenuItemBinding bind(View view) {
        // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
        // before the text view is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int missingId = R.id.sustainability_menu_item;
        // The id sustainability_menu_item belongs to the text view, not to the layout field.
        TextView textView = ViewBindings.findChildViewById(view, R.id.sustainability_menu_item);
        if (textView != null) {
            return new SustainabilityMenuItemBinding(constraintLayout, constraintLayout, textView);
        }
        // Thrown when the text view is absent, naming its id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The parent supplies layout params only; attachment happens by hand when attachToParent is
     * true.
     */
    public static SustainabilityMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_sustainability_menu_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
