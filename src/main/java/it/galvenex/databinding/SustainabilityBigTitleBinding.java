/*
 * Binds a layout with a single required title text view under a ConstraintLayout root. inflate
 * builds the tree and bind finds the title by id, throwing if it is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SustainabilityBigTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Private; only bind creates instances.
     */
    private SustainabilityBigTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SustainabilityBigTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params; attaching is decided by attachToParent.
        View root = inflater.inflate(R.layout.layout_sustainability_big_title, parent, false);
        // Requires a non-null parent when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SustainabilityBigTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id title is shared with other layouts, but the lookup only searches below this
            // rootView.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws if the root is not a ConstraintLayout.
            return new SustainabilityBigTitleBinding((ConstraintLayout) rootView, title);
        }
        // The message names the title id, the only id this bind looks up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
