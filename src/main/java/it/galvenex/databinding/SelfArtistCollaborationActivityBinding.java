/*
 * Binds the self-artist collaboration activity layout, whose one required child is the FrameLayout
 * container under a ConstraintLayout root. inflate passes a null parent to inflateInto, which
 * inflates activity_self_artist_collaboration and hands the root to bind.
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

public final class SelfArtistCollaborationActivityBinding implements ViewBinding {
    public final FrameLayout container;
    private final ConstraintLayout rootView;

    private SelfArtistCollaborationActivityBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
    }

    /**
     * Looks up container below the root. If it is absent, bind throws with that id's resource
     * name; otherwise it casts the root and returns the binding.
     */
    public static SelfArtistCollaborationActivityBinding bind(View view) {
        int missingId = R.id.container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            return new SelfArtistCollaborationActivityBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * With a null parent nothing is attached, and the inflater has no parent to build the root's
     * layout params from.
     */
    public static SelfArtistCollaborationActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, since the root is added with addView.
     */
    public static SelfArtistCollaborationActivityBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_self_artist_collaboration, viewGroup, false);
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
