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

/**
 * Binding for fragment_love_wall_add_elements with a ConstraintLayout root. toolbar is a nested
 * ToolbarSkipBinding built from the view with id toolbar.
 */
public final class LoveWallAddElementsBinding implements ViewBinding {
    public final View dividerRecycler;
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout sizeContainer;
    public final TextView subTitle;
    public final TextView title;
    public final ToolbarSkipBinding toolbar;

    private LoveWallAddElementsBinding(ConstraintLayout rootView2, View dividerRecycler2, RecyclerView recyclerView2, ConstraintLayout sizeContainer2, TextView subTitle2, TextView title2, ToolbarSkipBinding toolbar2) {
        this.rootView = rootView2;
        this.dividerRecycler = dividerRecycler2;
        this.recyclerView = recyclerView2;
        this.sizeContainer = sizeContainer2;
        this.subTitle = subTitle2;
        this.title = title2;
        this.toolbar = toolbar2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoveWallAddElementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_love_wall_add_elements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups run in this order: divider_recycler, recycler_view, size_container, sub_title,
     * title, toolbar. The first null stops the chain, and its id goes into the exception.
     */
    public static LoveWallAddElementsBinding bind(View rootView2) {
        View toolbar2;
        int id = R.id.divider_recycler;
        View dividerRecycler3 = ViewBindings.findChildViewById(rootView2, R.id.divider_recycler);
        if (dividerRecycler3 != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView2, R.id.recycler_view);
            if (recyclerView2 != null) {
                id = R.id.size_container;
                ConstraintLayout sizeContainer2 = ViewBindings.findChildViewById(rootView2, R.id.size_container);
                if (sizeContainer2 != null) {
                    id = R.id.sub_title;
                    TextView subTitle2 = ViewBindings.findChildViewById(rootView2, R.id.sub_title);
                    if (subTitle2 != null) {
                        id = R.id.title;
                        TextView title2 = ViewBindings.findChildViewById(rootView2, R.id.title);
                        // The toolbar lookup sits inside the condition, and id becomes toolbar
                        // only once title is found, so a missing title is reported as title.
                        // ToolbarSkipBinding.bind runs only after all six views are found.
                        if (title2 != null && (toolbar2 = ViewBindings.findChildViewById(rootView2, (id = R.id.toolbar))) != null) {
                            return new LoveWallAddElementsBinding((ConstraintLayout) rootView2, dividerRecycler3, recyclerView2, sizeContainer2, subTitle2, title2, ToolbarSkipBinding.bind(toolbar2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
