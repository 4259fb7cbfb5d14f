/*
 * Binds the composer header content: a container, an image and a label for the input mode, and a
 * button to dismiss that mode. inflate adds the layout into a required parent and binds the
 * parent. bind looks the four views up in order and builds the binding only when all are found.
 * Otherwise it throws with the first missing view's resource name.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MessageComposerHeaderContentBinding implements ViewBinding {

    /** The root view. */
    private final View rootView;

    public final ImageView dismissInputModeButton;
    public final FrameLayout inputModeHeaderContainer;
    public final ImageView inputModeImageView;
    public final TextView inputModeTextView;

    private MessageComposerHeaderContentBinding(
            View rootView,
            ImageView dismissInputModeButton,
            FrameLayout inputModeHeaderContainer,
            ImageView inputModeImageView,
            TextView inputModeTextView
    ) {
        this.rootView = rootView;
        this.dismissInputModeButton = dismissInputModeButton;
        this.inputModeHeaderContainer = inputModeHeaderContainer;
        this.inputModeImageView = inputModeImageView;
        this.inputModeTextView = inputModeTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MessageComposerHeaderContentBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves the missing view's id in
        // id for the message below.
        missingId: {
            id = R.id.dismissInputModeButton;
            ImageView dismissInputModeButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissInputModeButton == null) {
                break missingId;
            }

            id = R.id.inputModeHeaderContainer;
            // Cast to FrameLayout on assignment from the generic lookup. A different class under
            // this id throws ClassCastException rather than the missing-view error.
            FrameLayout inputModeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputModeHeaderContainer == null) {
                break missingId;
            }

            id = R.id.inputModeImageView;
            ImageView inputModeImageView = ViewBindings.findChildViewById(rootView, id);
            if (inputModeImageView == null) {
                break missingId;
            }

            id = R.id.inputModeTextView;
            TextView inputModeTextView = ViewBindings.findChildViewById(rootView, id);
            if (inputModeTextView == null) {
                break missingId;
            }

            // Reached only when all four lookups are non-null.
            return new MessageComposerHeaderContentBinding(
                    rootView,
                    dismissInputModeButton,
                    inputModeHeaderContainer,
                    inputModeImageView,
                    inputModeTextView
            );
        }
        // Example: with inputModeImageView missing, the search stops there, and its resource name
        // is reported even if inputModeTextView is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MessageComposerHeaderContentBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // A parent is required because the layout's views are attached to it and it becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.stream_ui_message_composer_default_header_content, parent);
        return MessageComposerHeaderContentBinding.bind(parent);
    }
}
