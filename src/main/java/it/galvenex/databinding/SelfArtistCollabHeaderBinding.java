/*
 * Binds the self artist collaboration header layout, giving typed access to its header picture and
 * title. The root ConstraintLayout is exposed twice, as the root and as headerContainer. inflate
 * builds the tree and passes its root to bind, which finds the picture and then the title. bind
 * throws with the ID of the first one that is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SelfArtistCollabHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind reuses the root instead of looking up a
     * separate container.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageView headerPicture;

    @NonNull
    public final TextView title;

    private SelfArtistCollabHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerContainer, @NonNull ImageView headerPicture,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.headerPicture = headerPicture;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfArtistCollabHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is this layout's root, which bind
        // casts and searches.
        View root = inflater.inflate(R.layout.layout_self_artist_collab_header, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfArtistCollabHeaderBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The container is taken from the root by casting, so no ID is assigned; a root that
            // is not a ConstraintLayout throws ClassCastException before any lookup.
            ConstraintLayout headerContainer = (ConstraintLayout) rootView;

            id = R.id.header_picture;
            ImageView headerPicture = ViewBindings.findChildViewById(rootView, id);
            if (headerPicture == null) {
                break missingId;
            }

            // The generic ID title is searched among descendants of this root only, so views with
            // the same ID elsewhere on the screen are not matched.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SelfArtistCollabHeaderBinding((ConstraintLayout) rootView, headerContainer,
                    headerPicture, title);
        }
        // id is set before each lookup, so the message names header_picture or title, depending on
        // which one broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
