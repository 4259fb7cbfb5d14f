/*
 * Binds a runway looks video item whose FrameLayout root holds an ExoPlayer PlayerView and three
 * separate PlayerControlView instances. inflate builds the tree detached, attaches it only on
 * request and calls bind. bind resolves the three controls and the player view by ID, throwing
 * with the resource name on the first miss. The container field is not looked up but is the root
 * itself.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import it.galvenex.R;

public final class RunwayLooksVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerControlView playPauseControl;

  @NonNull
  public final PlayerControlView progressBarControl;

  @NonNull
  public final PlayerControlView timeAndActionControl;

  /**
   * Same object as rootView and getRoot(), so changes through either reference affect one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlayerView playerView;

  private RunwayLooksVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerControlView playPauseControl,
      @NonNull PlayerControlView progressBarControl,
      @NonNull PlayerControlView timeAndActionControl, @NonNull FrameLayout container,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playPauseControl = playPauseControl;
    this.progressBarControl = progressBarControl;
    this.timeAndActionControl = timeAndActionControl;
    this.container = container;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunwayLooksVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_runway_looks_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunwayLooksVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_controller_view_play_pause;
      PlayerControlView playPauseControl = ViewBindings.findChildViewById(rootView, id);
      if (playPauseControl == null) {
        break missingId;
      }

      id = R.id.player_controller_view_progress_bar;
      PlayerControlView progressBarControl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarControl == null) {
        break missingId;
      }

      id = R.id.player_controller_view_time_and_action_button;
      PlayerControlView timeAndActionControl = ViewBindings.findChildViewById(rootView, id);
      if (timeAndActionControl == null) {
        break missingId;
      }

      // No ID lookup: the root is cast directly, so a root that is not a FrameLayout throws
      // ClassCastException here, after the three controls were found but before player_view is
      // checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rootView is cast a second time, so the first and fifth arguments are the same FrameLayout.
      return new RunwayLooksVideoItemBinding((FrameLayout) rootView, playPauseControl,
          progressBarControl, timeAndActionControl, container, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
