/*
 * Binds a toolbar layout whose root is itself a Toolbar, exposing its back button and inner
 * container. Only bind is offered, so callers must pass a root view that already exists.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ToolbarBackBinding implements ViewBinding {
    public final ImageButton backButton;
    private final Toolbar rootView;
    public final ConstraintLayout toolbarContainer;
    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    public final Toolbar toolbar;

    private ToolbarBackBinding(Toolbar rootView2, ImageButton backButton2, ConstraintLayout toolbarContainer2, Toolbar toolbar2) {
        this.rootView = rootView2;
        this.backButton = backButton2;
        this.toolbarContainer = toolbarContainer2;
        this.toolbar = toolbar2;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    /**
     * Checks back_button and then toolbar_container. In the final throw, id names whichever lookup
     * returned null.
     */
    public static ToolbarBackBinding bind(View rootView2) {
        int id = R.id.back_button;
        ImageButton backButton2 = ViewBindings.findChildViewById(rootView2, R.id.back_button);
        if (backButton2 != null) {
            id = R.id.toolbar_container;
            ConstraintLayout toolbarContainer2 = ViewBindings.findChildViewById(rootView2, R.id.toolbar_container);
            if (toolbarContainer2 != null) {
                // The root view is itself the toolbar
                Toolbar toolbar2 = (Toolbar) rootView2;
                // The cast comes after both lookups, so a root that is not a Toolbar but has both
                // children fails with ClassCastException, not with the missing-view
                // NullPointerException.
                return new ToolbarBackBinding(toolbar2, backButton2, toolbarContainer2, toolbar2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
