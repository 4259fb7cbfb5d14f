/*
 * Binds the views of the animated-labels layout. inflate builds the view tree without attaching
 * it, optionally adds it to parent, then hands the root to bind. bind looks up the subtitle and
 * title text views by ID and stores them with the root. The root must be a ConstraintLayout, and
 * the container field holds that same root object rather than a child.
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

public final class AnimatedLabelsBinding implements ViewBinding {
    public final ConstraintLayout container;
    private final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private AnimatedLabelsBinding(ConstraintLayout rootView, ConstraintLayout container, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AnimatedLabelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent and leaves attaching to the check below. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.layout_animated_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnimatedLabelsBinding bind(View rootView) {
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new AnimatedLabelsBinding((ConstraintLayout) rootView, container, subtitle, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
