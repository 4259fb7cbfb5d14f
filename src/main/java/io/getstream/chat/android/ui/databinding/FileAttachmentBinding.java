/*
 * Binds the file attachment item: a ConstraintLayout root with an action button, a file size and a
 * file title label, a type icon and a progress bar. inflate creates the tree and passes it to
 * bind. bind looks the five children up in a fixed order and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing resource id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class FileAttachmentBinding implements ViewBinding {

    /** The root view. */
    private final ConstraintLayout rootView;

    public final ImageView actionButton;
    public final TextView fileSize;
    public final TextView fileTitle;
    public final ImageView fileTypeIcon;
    public final ProgressBar progressBar;

    private FileAttachmentBinding(
            ConstraintLayout rootView,
            ImageView actionButton,
            TextView fileSize,
            TextView fileTitle,
            ImageView fileTypeIcon,
            ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.fileSize = fileSize;
        this.fileTitle = fileTitle;
        this.fileTypeIcon = fileTypeIcon;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FileAttachmentBinding bind(View rootView) {
        int id;
        // Every lookup stores its id before searching, so a break leaves the id of the missing
        // view in id for the message below.
        missingId: {
            id = R.id.actionButton;
            // The generic result is cast to ImageView on assignment. A view with this id but
            // another class throws ClassCastException rather than the missing-view error.
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.fileSize;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.fileTitle;
            TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
            if (fileTitle == null) {
                break missingId;
            }

            id = R.id.fileTypeIcon;
            ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileTypeIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root is cast to ConstraintLayout
            // here, so a different root type fails only now, after every child check.
            return new FileAttachmentBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    fileSize,
                    fileTitle,
                    fileTypeIcon,
                    progressBar
            );
        }
        // Example: with fileSize and progressBar both absent, the search stops at fileSize, so its
        // resource name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FileAttachmentBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating detached keeps the item root as the return value. It joins parent only when
        // attachToParent is true, and that case needs a non-null parent.
        final View root = inflater.inflate(R.layout.stream_ui_item_file_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FileAttachmentBinding.bind(root);
    }
}
