/*
 * Binds a tutorial step layout with a ConstraintLayout root and a single required ImageView,
 * stepImage. inflate creates the tree, optionally adds it to parent and returns what bind
 * produces.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TutorialStepBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView stepImage;

    private TutorialStepBinding(ConstraintLayout rootView, ImageView stepImage) {
        this.rootView = rootView;
        this.stepImage = stepImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TutorialStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tutorial_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TutorialStepBinding bind(View rootView) {
        // A returned binding always has a non-null stepImage, because its absence leads to the
        // throw below.
        ImageView stepImage = ViewBindings.findChildViewById(rootView, R.id.stepImage);
        if (stepImage != null) {
            // Because the cast comes after the lookup, a root of another type throws
            // ClassCastException only when stepImage was found.
            return new TutorialStepBinding((ConstraintLayout) rootView, stepImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stepImage)));
    }
}
