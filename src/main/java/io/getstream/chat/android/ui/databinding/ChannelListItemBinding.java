/*
 * Binds an already inflated channel list row. The row's ConstraintLayout root holds an avatar, a
 * name label, last-message text and time, a status image, a mute icon, read and unread counts, a
 * typing indicator, a guideline and a spacer. The class offers only bind: the caller creates the
 * view tree elsewhere and passes its root in. bind checks the children one by one in declaration
 * order. It builds the binding only when all eleven lookups succeed, and otherwise throws with the
 * resource name of the first missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView;
import io.getstream.chat.android.ui.widgets.typing.TypingIndicatorView;

public final class ChannelListItemBinding implements ViewBinding {

    /** The root view. */
    private final ConstraintLayout rootView;

    public final ChannelAvatarView channelAvatarView;
    public final TextView channelNameLabel;
    /**
     * Holds the root view itself, not a separately found child; bind assigns it from the cast
     * root.
     */
    public final ConstraintLayout container;
    public final Guideline guideline;
    public final TextView lastMessageLabel;
    public final TextView lastMessageTimeLabel;
    public final ImageView messageStatusImageView;
    public final ImageView muteIcon;
    public final TextView readCountView;
    public final View spacer;
    public final TypingIndicatorView typingIndicatorView;
    public final TextView unreadCountBadge;

    private ChannelListItemBinding(
            ConstraintLayout rootView,
            ChannelAvatarView channelAvatarView,
            TextView channelNameLabel,
            ConstraintLayout container,
            Guideline guideline,
            TextView lastMessageLabel,
            TextView lastMessageTimeLabel,
            ImageView messageStatusImageView,
            ImageView muteIcon,
            TextView readCountView,
            View spacer,
            TypingIndicatorView typingIndicatorView,
            TextView unreadCountBadge
    ) {
        this.rootView = rootView;
        this.channelAvatarView = channelAvatarView;
        this.channelNameLabel = channelNameLabel;
        this.container = container;
        this.guideline = guideline;
        this.lastMessageLabel = lastMessageLabel;
        this.lastMessageTimeLabel = lastMessageTimeLabel;
        this.messageStatusImageView = messageStatusImageView;
        this.muteIcon = muteIcon;
        this.readCountView = readCountView;
        this.spacer = spacer;
        this.typingIndicatorView = typingIndicatorView;
        this.unreadCountBadge = unreadCountBadge;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChannelListItemBinding bind(View rootView) {
        int id;
        // The labelled block collects every failed lookup into the one exit after it. Because id
        // is written before each search, it holds the id of the view that was missing when the
        // block is left.
        missingId: {
            id = R.id.channelAvatarView;
            // The generic return of findChildViewById is cast to the local's type on assignment. A
            // view found under this id but of another class throws ClassCastException rather than
            // the missing-view error.
            ChannelAvatarView channelAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (channelAvatarView == null) {
                break missingId;
            }

            id = R.id.channelNameLabel;
            TextView channelNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (channelNameLabel == null) {
                break missingId;
            }

            // Taken from the root with no lookup and no null check. It sits in alphabetical
            // position among the lookups, but a non-ConstraintLayout root fails here with
            // ClassCastException before guideline and later views are examined.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.lastMessageLabel;
            TextView lastMessageLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastMessageLabel == null) {
                break missingId;
            }

            id = R.id.lastMessageTimeLabel;
            TextView lastMessageTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastMessageTimeLabel == null) {
                break missingId;
            }

            id = R.id.messageStatusImageView;
            ImageView messageStatusImageView = ViewBindings.findChildViewById(rootView, id);
            if (messageStatusImageView == null) {
                break missingId;
            }

            id = R.id.muteIcon;
            ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteIcon == null) {
                break missingId;
            }

            id = R.id.readCountView;
            TextView readCountView = ViewBindings.findChildViewById(rootView, id);
            if (readCountView == null) {
                break missingId;
            }

            // Typed as plain View, so any widget under this id is accepted. Only its absence ends
            // the bind.
            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.typingIndicatorView;
            TypingIndicatorView typingIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (typingIndicatorView == null) {
                break missingId;
            }

            id = R.id.unreadCountBadge;
            TextView unreadCountBadge = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountBadge == null) {
                break missingId;
            }

            // Only reached once all eleven lookups are non-null; the root is cast again for the
            // rootView field.
            return new ChannelListItemBinding(
                    (ConstraintLayout) rootView,
                    channelAvatarView,
                    channelNameLabel,
                    container,
                    guideline,
                    lastMessageLabel,
                    lastMessageTimeLabel,
                    messageStatusImageView,
                    muteIcon,
                    readCountView,
                    spacer,
                    typingIndicatorView,
                    unreadCountBadge
            );
        }
        // Example: with muteIcon and unreadCountBadge both absent, the search stops at muteIcon,
        // so id is R.id.muteIcon and only that name appears in the message. The exception is a
        // NullPointerException carrying the resource name, not an error from a null dereference.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
