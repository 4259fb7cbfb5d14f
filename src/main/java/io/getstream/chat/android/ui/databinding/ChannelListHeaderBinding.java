/*
 * Binds the channel list header layout, whose ConstraintLayout root holds an action button, an
 * avatar, a separator and both an offline and an online title area. inflate creates the view tree
 * and hands it to bind. bind resolves every child by id in a fixed order and builds the binding
 * only when all seven lookups succeed. Otherwise it throws with the resource name of the first id
 * it failed to find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class ChannelListHeaderBinding implements ViewBinding {

    /** The root view. */
    private final ConstraintLayout rootView;

    public final ImageView actionButton;
    /**
     * Not a child view: bind fills this with the root itself, so container and getRoot return the
     * same object.
     */
    public final ConstraintLayout container;
    public final ProgressBar offlineProgressBar;
    public final TextView offlineTextView;
    public final LinearLayout offlineTitleContainer;
    public final TextView onlineTextView;
    public final View separator;
    public final UserAvatarView userAvatarView;

    private ChannelListHeaderBinding(
            ConstraintLayout rootView,
            ImageView actionButton,
            ConstraintLayout container,
            ProgressBar offlineProgressBar,
            TextView offlineTextView,
            LinearLayout offlineTitleContainer,
            TextView onlineTextView,
            View separator,
            UserAvatarView userAvatarView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.offlineProgressBar = offlineProgressBar;
        this.offlineTextView = offlineTextView;
        this.offlineTitleContainer = offlineTitleContainer;
        this.onlineTextView = onlineTextView;
        this.separator = separator;
        this.userAvatarView = userAvatarView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChannelListHeaderBinding bind(View rootView) {
        int id;
        // The label block gives a single exit for every failed lookup. Each step writes its id
        // before searching, so id always names the view that was missing when the block is left.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById is generic in its return type, so the assignment casts the found
            // view. A view with this id but another class throws ClassCastException instead of
            // being reported as missing.
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // No lookup and no null check here, because the root is already in hand. A root that
            // is not a ConstraintLayout fails at this cast before any later view is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.offlineProgressBar;
            ProgressBar offlineProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (offlineProgressBar == null) {
                break missingId;
            }

            id = R.id.offlineTextView;
            TextView offlineTextView = ViewBindings.findChildViewById(rootView, id);
            if (offlineTextView == null) {
                break missingId;
            }

            id = R.id.offlineTitleContainer;
            LinearLayout offlineTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (offlineTitleContainer == null) {
                break missingId;
            }

            id = R.id.onlineTextView;
            TextView onlineTextView = ViewBindings.findChildViewById(rootView, id);
            if (onlineTextView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.userAvatarView;
            UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarView == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null, so all fields of the binding
            // are set.
            return new ChannelListHeaderBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    container,
                    offlineProgressBar,
                    offlineTextView,
                    offlineTitleContainer,
                    onlineTextView,
                    separator,
                    userAvatarView
            );
        }
        // Example: if offlineTextView is absent, id still holds R.id.offlineTextView, so its
        // resource name is reported even when later views are also missing. getResourceName throws
        // its own NotFoundException for an id it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChannelListHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true. That
        // path needs a non-null parent.
        final View root = inflater.inflate(R.layout.stream_ui_channel_list_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ChannelListHeaderBinding.bind(root);
    }
}
