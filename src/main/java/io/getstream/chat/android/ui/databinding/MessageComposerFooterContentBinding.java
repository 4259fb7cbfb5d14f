/*
 * Binds the composer footer content, which holds a single check box. inflate places the layout's
 * views directly into a required parent and binds that parent. The binding's root is the parent,
 * and its only child reference is the check box.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MessageComposerFooterContentBinding implements ViewBinding {

    /** The root view. */
    private final View rootView;

    public final AppCompatCheckBox alsoSendToChannelCheckBox;

    private MessageComposerFooterContentBinding(
            View rootView,
            AppCompatCheckBox alsoSendToChannelCheckBox
    ) {
        this.rootView = rootView;
        this.alsoSendToChannelCheckBox = alsoSendToChannelCheckBox;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With one lookup, a failure can only report R.id.alsoSendToChannelCheckBox. A view found
     * under that id that is not an AppCompatCheckBox throws ClassCastException on assignment.
     */
    public static MessageComposerFooterContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.alsoSendToChannelCheckBox;
            AppCompatCheckBox alsoSendToChannelCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (alsoSendToChannelCheckBox == null) {
                break missingId;
            }

            return new MessageComposerFooterContentBinding(rootView, alsoSendToChannelCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MessageComposerFooterContentBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Required, because the views are added straight into parent and parent then serves as the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches into parent, so the following bind searches everything under parent, not only
        // the views just added.
        inflater.inflate(R.layout.stream_ui_message_composer_default_footer_content, parent);
        return MessageComposerFooterContentBinding.bind(parent);
    }
}
