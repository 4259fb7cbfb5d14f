/*
 * Binds the centered-text layout, whose ConstraintLayout root holds one required TextView, exposed
 * as centeredText.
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

public final class CenteredTextBinding implements ViewBinding {
    public final TextView centeredText;
    private final ConstraintLayout rootView;

    private CenteredTextBinding(ConstraintLayout rootView2, TextView centeredText2) {
        this.rootView = rootView2;
        this.centeredText = centeredText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CenteredTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is returned. Attaching, if asked,
        // is done below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_self_artist_collab_centered_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CenteredTextBinding bind(View rootView2) {
        // With a single child there is no id variable to track, and the throw below names
        // R.id.centered_text directly.
        TextView centeredText2 = ViewBindings.findChildViewById(rootView2, R.id.centered_text);
        if (centeredText2 != null) {
            // The root is cast only after the child is found, so a missing child is reported as a
            // NullPointerException even if the root is of another type.
            return new CenteredTextBinding((ConstraintLayout) rootView2, centeredText2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.centered_text)));
    }
}
