/*
 * Binds the FAQ fragment layout: inflate builds a ConstraintLayout-rooted tree, and bind resolves
 * a RecyclerView, two TextViews and a toolbar, in that order. The toolbar is found as a plain View
 * and wrapped in its own ToolbarBinding. This binding therefore exposes the toolbar's children
 * through a nested binding rather than a view field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TenthLifeFaqBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TextView sectionName;
    public final TextView title;
    public final ToolbarBinding toolbar;

    private TenthLifeFaqBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView sectionName, TextView title, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sectionName = sectionName;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TenthLifeFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tenth_life_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TenthLifeFaqBinding bind(View rootView) {
        int id = R.id.tenthLifeFaqRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.tenthLifeFaqRecyclerView);
        if (recyclerView != null) {
            id = R.id.tenthLifeFaqSectionName;
            TextView sectionName = ViewBindings.findChildViewById(rootView, R.id.tenthLifeFaqSectionName);
            if (sectionName != null) {
                id = R.id.tenthLifeFaqTitle;
                TextView title = ViewBindings.findChildViewById(rootView, R.id.tenthLifeFaqTitle);
                if (title != null) {
                    id = R.id.toolbar;
                    // Looked up as a plain View because ToolbarBinding.bind takes it as its root,
                    // and any checks on the toolbar's own children happen in that call.
                    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        return new TenthLifeFaqBinding((ConstraintLayout) rootView, recyclerView, sectionName, title, ToolbarBinding.bind(toolbar));
                    }
                }
            }
        }
        // id follows the lookup order, so a layout missing both the title and the toolbar reports
        // R.id.tenthLifeFaqTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
