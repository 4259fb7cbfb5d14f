/*
 * Binds the livestreaming player layout, giving typed access to an ExoPlayer PlayerView, a
 * PlayPauseButton and an image overlay. inflate creates the tree detached and defers to bind,
 * attaching to parent only when requested. bind resolves each child by ID and throws with the
 * resource name if any is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import it.galvenex.R;
import it.galvenex.sl.views.livestreaming.PlayPauseButton;

public final class LivestreamingPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView overlayLayer;

  /**
   * Looked up under pause_play_button, which reverses the word order of the field name.
   */
  @NonNull
  public final PlayPauseButton playPauseButton;

  /**
   * Holds only the view; attaching a player to it is left to callers.
   */
  @NonNull
  public final PlayerView playerView;

  private LivestreamingPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView overlayLayer, @NonNull PlayPauseButton playPauseButton,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.overlayLayer = overlayLayer;
    this.playPauseButton = playPauseButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_livestreaming_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamingPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The overlay is resolved first, so a layout missing both the overlay and the player view
    // reports overlay_layer.
    missingId: {
      id = R.id.overlay_layer;
      ImageView overlayLayer = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayer == null) {
        break missingId;
      }

      id = R.id.pause_play_button;
      PlayPauseButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LivestreamingPlayerBinding((ConstraintLayout) rootView, overlayLayer,
          playPauseButton, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
