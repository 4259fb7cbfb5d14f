/*
 * Binds a layout for a look item with a collection name, an image and a custom like view. inflate
 * builds the tree and passes it to bind, which resolves the three children by id in order and
 * stores them with the ConstraintLayout root. bind throws naming the first missing id rather than
 * returning a partly filled binding.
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
import it.galvenex.sl.views.trunkshow.TrunkshowLikeView;

public final class TrunkshowLooksLeftBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView collectionName;

    /**
     * Typed as TrunkshowLikeView, so the view with id like_view must be of that class in the
     * layout.
     */
    @NonNull
    public final TrunkshowLikeView likeView;

    @NonNull
    public final ImageView looksImage;

    /**
     * Private; every instance comes from bind.
     */
    private TrunkshowLooksLeftBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView collectionName, @NonNull TrunkshowLikeView likeView,
            @NonNull ImageView looksImage) {
        this.rootView = rootView;
        this.collectionName = collectionName;
        this.likeView = likeView;
        this.looksImage = looksImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrunkshowLooksLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the attachToParent flag below decides attaching.
        View root = inflater.inflate(R.layout.layout_trunkshow_looks_left, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrunkshowLooksLeftBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the value of the lookup in progress, which is the failing one after a break.
        missingId:
        {
            // Lookups go collectionName, like_view, looks_image; the first null ends the block.
            id = R.id.collectionName;
            TextView collectionName = ViewBindings.findChildViewById(rootView, id);
            if (collectionName == null) {
                break missingId;
            }

            id = R.id.like_view;
            TrunkshowLikeView likeView = ViewBindings.findChildViewById(rootView, id);
            if (likeView == null) {
                break missingId;
            }

            id = R.id.looks_image;
            ImageView looksImage = ViewBindings.findChildViewById(rootView, id);
            if (looksImage == null) {
                break missingId;
            }

            // Reached only with all three views found; the root cast requires a ConstraintLayout.
            return new TrunkshowLooksLeftBinding((ConstraintLayout) rootView, collectionName,
                    likeView, looksImage);
        }
        // For example, a missing like_view leaves id at R.id.like_view, and the message ends in
        // id/like_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
