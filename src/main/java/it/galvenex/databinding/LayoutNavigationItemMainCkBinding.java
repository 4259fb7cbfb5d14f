/*
 * Binds a navigation item made of a single checkbox. inflate creates the layout and calls bind.
 * bind requires the navigation_item_checkbox child and throws a NullPointerException naming that
 * id if it is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutNavigationItemMainCkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CheckBox navigationItemCheckbox;

    private LayoutNavigationItemMainCkBinding(ConstraintLayout rootView,
            CheckBox navigationItemCheckbox) {
        this.rootView = rootView;
        this.navigationItemCheckbox = navigationItemCheckbox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutNavigationItemMainCkBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_navigation_item_main_ck, parent, false);
        // parent must not be null when attachToParent is true, because it is used directly for
        // addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutNavigationItemMainCkBinding bind(View rootView) {
        int id = R.id.navigation_item_checkbox;
        CheckBox navigationItemCheckbox = ViewBindings.findChildViewById(rootView, id);
        if (navigationItemCheckbox != null)
            return new LayoutNavigationItemMainCkBinding((ConstraintLayout)rootView, navigationItemCheckbox);
        int missingId = id;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
