/*
 * Binds a more-options row: a ConstraintLayout root holding delete and more-options images. The
 * class has only bind, so the caller supplies an already inflated root. bind requires both images
 * and throws with the resource name of the first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MoreOptionsBinding implements ViewBinding {

    /** The root view. */
    private final ConstraintLayout rootView;

    /**
     * Set to the root itself in bind, not found as a child, so layout and getRoot return the same
     * object.
     */
    public final ConstraintLayout layout;
    public final ImageView deleteImageView;
    public final ImageView moreOptionsImageView;

    private MoreOptionsBinding(
            ConstraintLayout rootView,
            ConstraintLayout layout,
            ImageView deleteImageView,
            ImageView moreOptionsImageView
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.deleteImageView = deleteImageView;
        this.moreOptionsImageView = moreOptionsImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoreOptionsBinding bind(View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a non-ConstraintLayout root throws ClassCastException
            // before either image is checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The first id is written here, before any break. A failure can therefore only report
            // this id or the next one.
            id = R.id.deleteImageView;
            ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
            if (deleteImageView == null) {
                break missingId;
            }

            id = R.id.moreOptionsImageView;
            ImageView moreOptionsImageView = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsImageView == null) {
                break missingId;
            }

            return new MoreOptionsBinding(
                    (ConstraintLayout) rootView,
                    layout,
                    deleteImageView,
                    moreOptionsImageView
            );
        }
        // Example: if deleteImageView is absent, the search stops at once and R.id.deleteImageView
        // is reported, whether or not the other image exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
