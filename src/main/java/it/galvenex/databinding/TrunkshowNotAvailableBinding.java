/*
 * Binds the trunk-show-unavailable fragment layout, whose root is a BlurView holding a
 * customer-service SlButton, a footer ConstraintLayout, an included toolbar and two error
 * TextViews. bind reuses the root as blurView and looks up the other views by ID in order. It
 * wraps the toolbar include in a ToolbarSkipBinding so callers reach its children through that
 * nested binding. inflate builds the tree and delegates to bind, and any missing view raises a
 * NullPointerException naming its ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class TrunkshowNotAvailableBinding implements ViewBinding {

    @NonNull
    private final BlurView rootView;

    /**
     * The same object as rootView; bind assigns the root to both fields.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final SlButton customerServiceButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A nested binding, not a view; the toolbar's children are reached through this object.
     */
    @NonNull
    public final ToolbarSkipBinding toolbar;

    @NonNull
    public final TextView trunkshowErrorSubtitle;

    @NonNull
    public final TextView trunkshowErrorTitle;

    private TrunkshowNotAvailableBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
            @NonNull SlButton customerServiceButton, @NonNull ConstraintLayout footerLayout,
            @NonNull ToolbarSkipBinding toolbar, @NonNull TextView trunkshowErrorSubtitle,
            @NonNull TextView trunkshowErrorTitle) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.customerServiceButton = customerServiceButton;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.trunkshowErrorSubtitle = trunkshowErrorSubtitle;
        this.trunkshowErrorTitle = trunkshowErrorTitle;
    }

    @Override
    @NonNull
    public BlurView getRoot() {
        return rootView;
    }

    @NonNull
    public static TrunkshowNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately below, so the view passed to bind is the BlurView root and
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_trunkshow_not_available, parent, false);
        if (attachToParent) {
            // parent is dereferenced, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrunkshowNotAvailableBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // No ID is assigned for the root, so a failure at the next step reports
            // btn_customer_service.
            BlurView blurView = (BlurView) rootView;

            id = R.id.btn_customer_service;
            SlButton customerServiceButton = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceButton == null) {
                break missingId;
            }

            id = R.id.registration_login_invitation_footer;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The include root is fetched as a plain View because it is wrapped in its own binding
            // on the next line.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs right after the toolbar is found, before the error texts are
            // looked up.
            ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

            id = R.id.trunkshow_error_subtitle;
            TextView trunkshowErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (trunkshowErrorSubtitle == null) {
                break missingId;
            }

            id = R.id.trunkshow_error_title;
            TextView trunkshowErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (trunkshowErrorTitle == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; both casts need the layout's
            // root to be a BlurView.
            return new TrunkshowNotAvailableBinding((BlurView) rootView, blurView,
                    customerServiceButton, footerLayout, binding_toolbar, trunkshowErrorSubtitle,
                    trunkshowErrorTitle);
        }
        // id holds the ID of the view that broke out of the block, and the message reports its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
