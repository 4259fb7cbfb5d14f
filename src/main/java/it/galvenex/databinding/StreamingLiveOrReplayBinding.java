/*
 * Binds the live-or-replay streaming fragment layout, giving typed access to a countdown TextView,
 * a custom LivestreamingPlayerView and three PlayerControlView instances inside a ConstraintLayout
 * root. inflate builds the tree and calls bind, which looks up the five children by ID in field
 * order. A binding is returned only if every lookup succeeds; otherwise a NullPointerException
 * names the first missing ID.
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

import com.google.android.exoplayer2.ui.PlayerControlView;

import it.galvenex.R;
import it.galvenex.sl.views.livestreaming.LivestreamingPlayerView;

public final class StreamingLiveOrReplayBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countdown;

    @NonNull
    public final LivestreamingPlayerView playerContainer;

    /**
     * actionButton, progressBar and timeAndActionButton are each a separate PlayerControlView with
     * its own ID, not parts of one control.
     */
    @NonNull
    public final PlayerControlView actionButton;

    @NonNull
    public final PlayerControlView progressBar;

    @NonNull
    public final PlayerControlView timeAndActionButton;

    private StreamingLiveOrReplayBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countdown, @NonNull LivestreamingPlayerView playerContainer,
            @NonNull PlayerControlView actionButton, @NonNull PlayerControlView progressBar,
            @NonNull PlayerControlView timeAndActionButton) {
        this.rootView = rootView;
        this.countdown = countdown;
        this.playerContainer = playerContainer;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.timeAndActionButton = timeAndActionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamingLiveOrReplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so bind always receives the fragment
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_streaming_live_or_replay, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamingLiveOrReplayBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in the order countdown, player container, then the three control views. With
        // several views missing, only the first in this order is reported.
        missingId: {
            id = R.id.countdown;
            TextView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.player_container;
            // The generic lookup returns whatever view carries this ID and casts it to
            // LivestreamingPlayerView on assignment, so a view of another type under this ID fails
            // with a ClassCastException, not the missing-view error.
            LivestreamingPlayerView playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.player_controller_view_action_button;
            PlayerControlView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.player_controller_view_progress_bar;
            PlayerControlView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.player_controller_view_time_and_action_button;
            PlayerControlView timeAndActionButton = ViewBindings.findChildViewById(rootView, id);
            if (timeAndActionButton == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout root element.
            return new StreamingLiveOrReplayBinding((ConstraintLayout) rootView, countdown,
                    playerContainer, actionButton, progressBar, timeAndActionButton);
        }
        // The message carries the full resource name of the failing ID, for example one ending in
        // id/player_controller_view_progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
