/*
 * Binds the composer leading content, which holds an attachments button and a commands button.
 * inflate adds the layout's views into a required parent and binds that parent. bind requires both
 * buttons and otherwise throws with the resource name of the first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MessageComposerLeadingContentBinding implements ViewBinding {

    /** The root view. */
    private final View rootView;

    public final ImageView attachmentsButton;
    public final ImageView commandsButton;

    private MessageComposerLeadingContentBinding(
            View rootView,
            ImageView attachmentsButton,
            ImageView commandsButton
    ) {
        this.rootView = rootView;
        this.attachmentsButton = attachmentsButton;
        this.commandsButton = commandsButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MessageComposerLeadingContentBinding bind(View rootView) {
        int id;
        // Attachments are searched first, so if both buttons are absent, R.id.attachmentsButton is
        // the id reported.
        missingId: {
            id = R.id.attachmentsButton;
            // The generic lookup is cast to ImageView on assignment; a view of another class under
            // this id throws ClassCastException.
            ImageView attachmentsButton = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsButton == null) {
                break missingId;
            }

            id = R.id.commandsButton;
            ImageView commandsButton = ViewBindings.findChildViewById(rootView, id);
            if (commandsButton == null) {
                break missingId;
            }

            return new MessageComposerLeadingContentBinding(rootView, attachmentsButton, commandsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MessageComposerLeadingContentBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Required, because the views are placed directly into parent, which then serves as the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches into parent; bind then searches parent's whole subtree, including any views it
        // already held.
        inflater.inflate(R.layout.stream_ui_message_composer_default_leading_content, parent);
        return MessageComposerLeadingContentBinding.bind(parent);
    }
}
