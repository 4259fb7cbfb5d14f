/*
 * Binds the new-in-store filter layout. inflate builds the view tree, and bind resolves the clear
 * and save buttons, footer, item list, title and included toolbar by id. bind fails on the first
 * missing id before any binding object is made. The root itself also serves as rootContainer, so
 * rootView and rootContainer reference the same ConstraintLayout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class NewInStoreFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SlButton clearButton;

    /**
     * The same object as rootView; bind fills it with the cast root, not with a child lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final SlButton saveButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    private NewInStoreFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull SlButton clearButton, @NonNull ConstraintLayout rootContainer,
            @NonNull ConstraintLayout footer, @NonNull RecyclerView itemsRecyclerView,
            @NonNull SlButton saveButton, @NonNull TextView title,
            @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.rootContainer = rootContainer;
        this.footer = footer;
        this.itemsRecyclerView = itemsRecyclerView;
        this.saveButton = saveButton;
        this.title = title;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewInStoreFilterBinding bind(@NonNull View rootView) {
        // Holds the id of the view being searched; after a break it names the first missing child
        // in lookup order.
        int id;
        missingId: {
            id = R.id.clear_button;
            SlButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            // The cast runs after clear_button is found, so a root that is not a ConstraintLayout
            // throws ClassCastException once that first lookup succeeds and before the footer is
            // searched.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.items_recyclerview;
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.save_button;
            SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // toolbar is non-null here, so the nested ToolbarBinding always receives a found view.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            return new NewInStoreFilterBinding((ConstraintLayout) rootView, clearButton,
                    rootContainer, footer, itemsRecyclerView, saveButton, title, toolbarBinding);
        }
        // Builds a readable message from the failed id; e.g. a layout lacking footer fails here
        // with footer's resource name after clear_button has passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewInStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation rather than by the inflater, so
        // bind always receives the inflated layout's own root.
        View root = inflater.inflate(R.layout.fragment_new_in_store_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
