/*
 * Binds a collection layout holding a title TextView, a RecyclerView and a view-all Button.
 * inflate creates the tree and optionally attaches it to parent, and bind finds the three
 * children. A missing child makes bind fail with a NullPointerException that names the first one
 * absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class MultiCampaignImageCollectionBinding implements ViewBinding {
    public final TextView collectionTitle;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final Button viewAllButton;

    private MultiCampaignImageCollectionBinding(ConstraintLayout rootView, TextView collectionTitle, RecyclerView recyclerView, Button viewAllButton) {
        this.rootView = rootView;
        this.collectionTitle = collectionTitle;
        this.recyclerView = recyclerView;
        this.viewAllButton = viewAllButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MultiCampaignImageCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, the addView call below throws a
        // NullPointerException. A null parent with false is allowed and leaves the root without
        // layout parameters from any parent.
        View root = inflater.inflate(R.layout.layout_multi_campaign_image_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MultiCampaignImageCollectionBinding bind(View rootView) {
        int id = R.id.multi_campaign_collection_title;
        TextView collectionTitle = ViewBindings.findChildViewById(rootView, R.id.multi_campaign_collection_title);
        if (collectionTitle != null) {
            id = R.id.multi_campaign_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.multi_campaign_recyclerview);
            if (recyclerView != null) {
                id = R.id.multi_campaign_view_all_collection;
                Button viewAllButton = ViewBindings.findChildViewById(rootView, R.id.multi_campaign_view_all_collection);
                if (viewAllButton != null) {
                    // A root that is not a ConstraintLayout makes this cast throw
                    // ClassCastException even though all three children were found.
                    return new MultiCampaignImageCollectionBinding((ConstraintLayout) rootView, collectionTitle, recyclerView, viewAllButton);
                }
            }
        }
        // The message joins the fixed prefix with the resource name of id. For example, it ends in
        // multi_campaign_recyclerview when the title was found and the list was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
