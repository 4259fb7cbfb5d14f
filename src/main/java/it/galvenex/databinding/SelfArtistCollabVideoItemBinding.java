/*
 * Binds the layout_self_artist_collab_video_item view tree to a ConstraintLayout root holding an
 * ExoPlayer PlayerView and a ProgressBar. inflate builds the tree and passes its root to bind.
 * bind requires both children, checking the player view first, and throws NullPointerException
 * naming the first id it cannot find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import it.galvenex.R;

public final class SelfArtistCollabVideoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The ExoPlayer PlayerView found under self_artist_collab_video_player_view; playback setup is
     * left to the code that holds this binding.
     */
    @NonNull
    public final PlayerView selfArtistCollabVideoPlayerView;

    @NonNull
    public final ProgressBar selfArtistCollabVideoProgressBar;

    private SelfArtistCollabVideoItemBinding(@NonNull ConstraintLayout rootView,
          @NonNull PlayerView selfArtistCollabVideoPlayerView,
          @NonNull ProgressBar selfArtistCollabVideoProgressBar) {
        this.rootView = rootView;
        this.selfArtistCollabVideoPlayerView = selfArtistCollabVideoPlayerView;
        this.selfArtistCollabVideoProgressBar = selfArtistCollabVideoProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfArtistCollabVideoItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without the inflater attaching the view. The
        // manual addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_self_artist_collab_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfArtistCollabVideoItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // The player view is looked up before the progress bar. If the player view is absent, the
        // progress bar is never looked up and only the player view's id is reported.
        missingId: {
            id = R.id.self_artist_collab_video_player_view;
            PlayerView selfArtistCollabVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (selfArtistCollabVideoPlayerView == null) {
                break missingId;
            }

            id = R.id.self_artist_collab_video_progress_bar;
            ProgressBar selfArtistCollabVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (selfArtistCollabVideoProgressBar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both lookups succeed, so a wrong
            // root type throws ClassCastException here.
            return new SelfArtistCollabVideoItemBinding((ConstraintLayout) rootView,
                    selfArtistCollabVideoPlayerView, selfArtistCollabVideoProgressBar);
        }
        // Turns the failing id into its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
