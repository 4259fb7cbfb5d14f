/*
 * Binds the lookbook progress item layout, giving typed access to its ConstraintLayout root and
 * its single ProgressBar. inflate creates the tree and calls bind, which either finds the bar by
 * ID or throws a NullPointerException that names the missing ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LookbookProgressItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar indeterminateBar;

    private LookbookProgressItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar indeterminateBar) {
        this.rootView = rootView;
        this.indeterminateBar = indeterminateBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LookbookProgressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view, so the value returned here is the item's own root and
        // not the parent; attachment happens only in the explicit addView below.
        View root = inflater.inflate(R.layout.layout_lookbook_progress_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LookbookProgressItemBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a failure here always reports
        // lookbook_recycler_indeterminate_bar.
        missingId: {
            id = R.id.lookbook_recycler_indeterminate_bar;
            ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateBar == null) {
                break missingId;
            }

            // The root is cast without a check; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new LookbookProgressItemBinding((ConstraintLayout) rootView, indeterminateBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
