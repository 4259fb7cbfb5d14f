/*
 * Binds a layout of a ConstraintLayout root around a single RecyclerView. inflate loads
 * layout_self_artist_collab_image_collection detached, optionally adds it to the parent, and bind
 * finds the list by self_image_collection_recyclerview.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SelfArtistCollabImageCollectionBinding implements ViewBinding {
    public final RecyclerView collection;
    private final ConstraintLayout root;

    private SelfArtistCollabImageCollectionBinding(ConstraintLayout rootView, RecyclerView collection2) {
        this.root = rootView;
        this.collection = collection2;
    }

    /**
     * With a single child there is no id tracking variable, so the failure message uses the list
     * id directly. The field is named collection even though the layout id mentions recyclerview.
     */
    public static SelfArtistCollabImageCollectionBinding bind(View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.self_image_collection_recyclerview);
        if (recyclerView != null) {
            return new SelfArtistCollabImageCollectionBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.self_image_collection_recyclerview)));
    }

    public static SelfArtistCollabImageCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which is the view bind
        // needs.
        View root2 = inflater.inflate(R.layout.layout_self_artist_collab_image_collection, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
