/*
 * Binds the add-elements screen of the love wall layout: five required views plus a toolbar child
 * wrapped in a ToolbarSkipBinding. inflate inflates the layout detached, optionally attaches it,
 * and then calls bind. bind checks the ids in a fixed order and throws a NullPointerException
 * naming the first one missing.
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

public final class LoveWallAddElementsBinding implements ViewBinding {
    public final View dividerRecycler;
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout sizeContainer;
    public final TextView subTitle;
    public final TextView title;
    /**
     * Nested binding made from the toolbar child, so its inner views are reached through this
     * object.
     */
    public final ToolbarSkipBinding toolbar;

    private LoveWallAddElementsBinding(ConstraintLayout rootView, View dividerRecycler, RecyclerView recyclerView, ConstraintLayout sizeContainer, TextView subTitle, TextView title, ToolbarSkipBinding toolbar) {
        this.rootView = rootView;
        this.dividerRecycler = dividerRecycler;
        this.recyclerView = recyclerView;
        this.sizeContainer = sizeContainer;
        this.subTitle = subTitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoveWallAddElementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate so the layout's own root is returned. With attachToParent true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_love_wall_add_elements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoveWallAddElementsBinding bind(View rootView) {
        View toolbarView;
        // id is updated before every lookup so the throw reports the right view.
        int id = R.id.divider_recycler;
        View dividerRecycler = ViewBindings.findChildViewById(rootView, R.id.divider_recycler);
        if (dividerRecycler != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.size_container;
                ConstraintLayout sizeContainer = ViewBindings.findChildViewById(rootView, R.id.size_container);
                if (sizeContainer != null) {
                    id = R.id.sub_title;
                    TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
                    if (subTitle != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                        // The toolbar lookup and its id assignment run only if title was found,
                        // because && short-circuits. A missing title therefore leaves id at
                        // R.id.title, and a missing toolbar sets it to R.id.toolbar first.
                        if (title != null && (toolbarView = ViewBindings.findChildViewById(rootView, (id = R.id.toolbar))) != null) {
                            // ToolbarSkipBinding.bind runs only after all other children are
                            // found, and anything it throws passes through.
                            return new LoveWallAddElementsBinding((ConstraintLayout) rootView, dividerRecycler, recyclerView, sizeContainer, subTitle, title, ToolbarSkipBinding.bind(toolbarView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
