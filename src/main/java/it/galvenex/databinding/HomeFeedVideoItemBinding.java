/*
 * Binds the home-feed video item layout: inflate builds the tree under a ConstraintLayout root,
 * and bind resolves five required children. These are a progress bar, a cover image, an ExoPlayer
 * PlayerView, the unlock text and a custom AnimatedLabels view. The lookups run in a fixed nested
 * order and stop at the first absent one, so every public field of a returned binding is non-null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import it.galvenex.R;
import it.galvenex.sl.views.animatedLabels.AnimatedLabels;

public final class HomeFeedVideoItemBinding implements ViewBinding {
    public final ImageView coverImage;
    public final AnimatedLabels labels;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final TextView unlockText;

    private HomeFeedVideoItemBinding(ConstraintLayout rootView, ProgressBar progressBar, ImageView coverImage, PlayerView playerView, TextView unlockText, AnimatedLabels labels) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.coverImage = coverImage;
        this.playerView = playerView;
        this.unlockText = unlockText;
        this.labels = labels;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static HomeFeedVideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent supplied only for layout parameters. Adding
        // it is done separately so that bind receives the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.layout_home_feed_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFeedVideoItemBinding bind(View rootView) {
        // Holds the ID of the view currently being looked up, so the failure message at the end
        // reports which child was missing. For example, it holds
        // R.id.home_feed_recycler_video_player_view if the progress bar and cover image were found
        // but the player view was not.
        int id = R.id.home_feed_recycler_progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.home_feed_recycler_progress_bar);
        if (progressBar != null) {
            id = R.id.home_feed_recycler_video_media_cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.home_feed_recycler_video_media_cover_image);
            if (coverImage != null) {
                id = R.id.home_feed_recycler_video_player_view;
                PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.home_feed_recycler_video_player_view);
                if (playerView != null) {
                    id = R.id.home_feed_recycler_video_unlock_text_view;
                    TextView unlockText = ViewBindings.findChildViewById(rootView, R.id.home_feed_recycler_video_unlock_text_view);
                    if (unlockText != null) {
                        id = R.id.labels;
                        // The assignment throws ClassCastException if the view with this ID is not an
                        // AnimatedLabels.
                        AnimatedLabels labels = ViewBindings.findChildViewById(rootView, R.id.labels);
                        if (labels != null) {
                            // The root is cast to ConstraintLayout only after all children are
                            // found, so a root of another type still reports a missing child
                            // first.
                            return new HomeFeedVideoItemBinding((ConstraintLayout) rootView, progressBar, coverImage, playerView, unlockText, labels);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
