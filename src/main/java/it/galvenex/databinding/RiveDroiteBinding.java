/*
 * Binds a layout whose ConstraintLayout root holds one required FrameLayout named container.
 * Unlike the other bindings, it adds a one-argument inflate that creates the view with no parent
 * and no attaching. bind returns the binding or throws if container is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class RiveDroiteBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Private; instances come only from bind.
     */
    private RiveDroiteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RiveDroiteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, which suits a
        // root set on a window rather than placed in a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RiveDroiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; the attachToParent branch below does the attaching.
        View root = inflater.inflate(R.layout.activity_rive_droite, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RiveDroiteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.container;
            // findChildViewById returns null when no child has this id, which leads to the
            // exception below.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a ConstraintLayout.
            return new RiveDroiteBinding((ConstraintLayout) rootView, container);
        }
        // The message carries the resource name of id, here always the container id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
