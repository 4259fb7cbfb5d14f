/*
 * Binds a sustainability title section whose ConstraintLayout root holds one RecyclerView,
 * title_recycler_view. inflate creates the root and attaches it only when asked. bind checks for
 * the list and throws a NullPointerException with its resource name when it is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SustainabilityTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView titleRecyclerView;

    private SustainabilityTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView titleRecyclerView) {
        this.rootView = rootView;
        this.titleRecyclerView = titleRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SustainabilityTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as this layout's root; with true the inflater would
        // return parent instead of the inflated root.
        View root = inflater.inflate(R.layout.layout_sustainability_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SustainabilityTitleBinding bind(@NonNull View rootView) {
        int id = R.id.title_recycler_view;
        RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (titleRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No adapter or layout manager is set here; the returned binding only exposes the list.
        return new SustainabilityTitleBinding((ConstraintLayout) rootView, titleRecyclerView);
    }
}
