/*
 * Binds a header whose only bound child is a title text. inflate creates the layout and calls
 * bind. bind requires the title child and throws a NullPointerException naming that id if it is
 * absent.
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

public final class LayoutSaLoveWallHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView title;

    private LayoutSaLoveWallHeaderBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSaLoveWallHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sa_love_wall_header, parent, false);
        // parent must not be null when attachToParent is true, because it is used directly for
        // addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutSaLoveWallHeaderBinding bind(View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null)
            return new LayoutSaLoveWallHeaderBinding((ConstraintLayout)rootView, title);
        int missingId = id;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
