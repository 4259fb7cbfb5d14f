/*
 * Gives typed access to the views of the layout_sl_player layout: an ExoPlayer PlayerView inside a
 * container, two PlayerControlView instances, a live icon and label, an overlay view, and custom
 * play/pause, size and volume buttons. inflate builds the tree and hands its root to bind. bind
 * looks up ten ids in a fixed order and either returns a binding holding all of them or throws
 * with the name of the first id it did not find. bind casts the root to ConstraintLayout, so the
 * layout root must have that type.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import it.galvenex.R;
import it.galvenex.sl.views.livestreaming.LiveStreamingControlButtonVolume;
import it.galvenex.sl.views.livestreaming.LivestreamingControlButton;
import it.galvenex.sl.views.livestreaming.PlayPauseButton;

public final class LiveStreamPlayerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView liveIcon;

  @NonNull
  public final AppCompatTextView liveLabel;

  @NonNull
  public final View overlay;

  @NonNull
  public final PlayPauseButton pausePlayAction;

  @NonNull
  public final LinearLayoutCompat playerContainer;

  @NonNull
  public final PlayerView playerView;

  /**
   * progressBar and progressTime are both PlayerControlView but are found by separate ids, so they
   * are two distinct control views, not one view under two names.
   */
  @NonNull
  public final PlayerControlView progressBar;

  @NonNull
  public final PlayerControlView progressTime;

  @NonNull
  public final LivestreamingControlButton sizeAction;

  @NonNull
  public final LiveStreamingControlButtonVolume volumeAction;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private LiveStreamPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView liveIcon, @NonNull AppCompatTextView liveLabel,
      @NonNull View overlay, @NonNull PlayPauseButton pausePlayAction,
      @NonNull LinearLayoutCompat playerContainer, @NonNull PlayerView playerView,
      @NonNull PlayerControlView progressBar, @NonNull PlayerControlView progressTime,
      @NonNull LivestreamingControlButton sizeAction,
      @NonNull LiveStreamingControlButtonVolume volumeAction) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.liveLabel = liveLabel;
    this.overlay = overlay;
    this.pausePlayAction = pausePlayAction;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressTime = progressTime;
    this.sizeAction = sizeAction;
    this.volumeAction = volumeAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root that bind's cast needs; a
    // true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_sl_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the failing view; checking
    // stops at the first miss.
    missingId: {
      id = R.id.live_icon;
      AppCompatImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.live_label;
      AppCompatTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Typed as a plain View, so any view class carrying this id satisfies bind.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pause_play_action;
      PlayPauseButton pausePlayAction = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayAction == null) {
        break missingId;
      }

      id = R.id.player_container;
      LinearLayoutCompat playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      PlayerControlView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_time;
      PlayerControlView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.size_action;
      LivestreamingControlButton sizeAction = ViewBindings.findChildViewById(rootView, id);
      if (sizeAction == null) {
        break missingId;
      }

      id = R.id.volume_action;
      // The last lookup; bind reaches the constructor only if all ten succeed.
      LiveStreamingControlButtonVolume volumeAction = ViewBindings.findChildViewById(rootView, id);
      if (volumeAction == null) {
        break missingId;
      }

      return new LiveStreamPlayerBinding((ConstraintLayout) rootView, liveIcon, liveLabel, overlay,
          pausePlayAction, playerContainer, playerView, progressBar, progressTime, sizeAction,
          volumeAction);
    }
    // getResourceName converts the failing id into its full name, for example one ending in
    // id/volume_action when only the volume button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException rather than a dedicated type, so a layout without these
    // views fails here at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
