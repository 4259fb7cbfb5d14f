/*
 * Holds typed references to the audio record player preview layout: a FrameLayout root with a
 * player view and a remove button. inflate builds the layout and passes it to bind, which looks up
 * both children by id and returns the binding only when both are found.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordPlayerView;

public final class AudioRecordPlayerPreviewBinding implements ViewBinding {

    /** The root view. */
    private final FrameLayout rootView;

    public final AudioRecordPlayerView playerView;
    public final ImageButton removeButton;

    private AudioRecordPlayerPreviewBinding(
            FrameLayout rootView,
            AudioRecordPlayerView playerView,
            ImageButton removeButton
    ) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.removeButton = removeButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AudioRecordPlayerPreviewBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves the id of the first missing view in
        // id for the error below. With both views absent, playerView is the one reported.
        missingId: {
            id = R.id.playerView;
            AudioRecordPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.removeButton;
            ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check, so any other root type throws
            // ClassCastException here.
            return new AudioRecordPlayerPreviewBinding((FrameLayout) rootView, playerView, removeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AudioRecordPlayerPreviewBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for parent
        // without adding it. Attachment happens only on request, and then parent must be non-null.
        final View root = inflater.inflate(R.layout.stream_ui_audio_record_player_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AudioRecordPlayerPreviewBinding.bind(root);
    }
}
