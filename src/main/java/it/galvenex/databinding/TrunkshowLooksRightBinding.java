/*
 * Binds the layout_trunkshow_looks_right layout: the collection name text, a TrunkshowLikeView and
 * the look image under a root ConstraintLayout. inflate builds the tree and calls bind. bind
 * checks each lookup in nested ifs rather than a labeled block, and builds the binding only when
 * all three views exist.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.trunkshow.TrunkshowLikeView;

public final class TrunkshowLooksRightBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView collectionName;
    public final TrunkshowLikeView likeView;
    public final ImageView looksImage;

    /**
     * Private, reached only from bind after every view has been found non-null.
     */
    private TrunkshowLooksRightBinding(ConstraintLayout constraintLayout, TextView textView, TrunkshowLikeView trunkshowLikeView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.collectionName = textView;
        this.likeView = trunkshowLikeView;
        this.looksImage = imageView;
    }

    public static TrunkshowLooksRightBinding bind(View view) {
        // missingId is advanced just before each next lookup, only after the previous one
        // succeeded. For example, a found collectionName but an absent like_view leaves it at
        // like_view for the message.
        int missingId = R.id.collectionName;
        TextView textView = ViewBindings.findChildViewById(view, R.id.collectionName);
        if (textView != null) {
            missingId = R.id.like_view;
            TrunkshowLikeView trunkshowLikeView = ViewBindings.findChildViewById(view, R.id.like_view);
            if (trunkshowLikeView != null) {
                missingId = R.id.looks_image;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.looks_image);
                if (imageView != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new TrunkshowLooksRightBinding((ConstraintLayout) view, textView, trunkshowLikeView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static TrunkshowLooksRightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with the parent for its layout params but never attaches here; the view is
        // added only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.layout_trunkshow_looks_right, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
