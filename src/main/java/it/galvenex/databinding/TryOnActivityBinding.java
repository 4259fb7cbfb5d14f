/*
 * Binds the try-on screen layout, a ConstraintLayout root holding one required FrameLayout named
 * container. The one-argument inflate delegates to the three-argument form, which creates the tree
 * and passes it to bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TryOnActivityBinding implements ViewBinding {
    public final FrameLayout container;
    private final ConstraintLayout rootView;

    private TryOnActivityBinding(ConstraintLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TryOnActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the addView branch is skipped and the root
        // is inflated without layout parameters from any parent.
        return inflate(inflater, null, false);
    }

    public static TryOnActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_try_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TryOnActivityBinding bind(View rootView) {
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            return new TryOnActivityBinding((ConstraintLayout) rootView, container);
        }
        // Only one view is required, so the message names R.id.container directly.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
    }
}
