/*
 * Binds layout_pdp_details_footer to a ConstraintLayout root and two required children:
 * item2ForwardImageView and item2Title. inflate builds the tree and passes its root to bind. bind
 * checks both ids in order and builds the binding, or throws NullPointerException naming the first
 * id it could not find.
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

public final class PdpDetailsFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView item2ForwardImageView;

    @NonNull
    public final TextView item2Title;

    private PdpDetailsFooterBinding(@NonNull ConstraintLayout rootView,
          @NonNull ImageView item2ForwardImageView, @NonNull TextView item2Title) {
        this.rootView = rootView;
        this.item2ForwardImageView = item2ForwardImageView;
        this.item2Title = item2Title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but the root is attached only when attachToParent
        // is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_pdp_details_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpDetailsFooterBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // The image view is checked before the title. If both are missing, only
        // item2_forward_image_view is reported, because the block exits at the first failure.
        missingId: {
            id = R.id.item2_forward_image_view;
            ImageView item2ForwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (item2ForwardImageView == null) {
                break missingId;
            }

            id = R.id.item2_title;
            TextView item2Title = ViewBindings.findChildViewById(rootView, id);
            if (item2Title == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type
            // throws ClassCastException at this point.
            return new PdpDetailsFooterBinding((ConstraintLayout) rootView, item2ForwardImageView,
                item2Title);
        }
        // Resolves the last id tried into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
