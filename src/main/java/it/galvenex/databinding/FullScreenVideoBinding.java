/*
 * Inflates or binds the full-screen video layout, holding its title text, busy overlay, video
 * container, player view and the included back toolbar, which is wrapped by ToolbarBackBinding.
 * bind looks ids up in this order: title, app_busy, container, player, toolbar. It throws on the
 * first one missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.ui.activities.player.view.SLPlayerView;

public final class FullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout app_busy is a plain FrameLayout, not a nested binding.
   */
  @NonNull
  public final FrameLayout appBusy;

  @NonNull
  public final ConstraintLayout fullscreenVideoContainer;

  @NonNull
  public final SLPlayerView slPlayer;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Declared last but passed second to the constructor; field order and parameter order differ in
   * this class.
   */
  @NonNull
  public final TextView activityFullScreenVideoTitleTv;

  /**
   * Parameter order follows bind's lookup order; swapping rootView and fullscreenVideoContainer
   * would still compile, since both are ConstraintLayout.
   */
  private FullScreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityFullScreenVideoTitleTv, @NonNull FrameLayout appBusy,
      @NonNull ConstraintLayout fullscreenVideoContainer, @NonNull SLPlayerView slPlayer,
      @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.fullscreenVideoContainer = fullscreenVideoContainer;
    this.slPlayer = slPlayer;
    this.toolbar = toolbar;
    this.activityFullScreenVideoTitleTv = activityFullScreenVideoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.activity_full_screen_video_title_tv;
      TextView activityFullScreenVideoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activityFullScreenVideoTitleTv == null) {
        break missingId;
      }

      id = R.id.app_busy;
      FrameLayout appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }

      id = R.id.fullscreen_video_container;
      ConstraintLayout fullscreenVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoContainer == null) {
        break missingId;
      }

      id = R.id.sl_player;
      SLPlayerView slPlayer = ViewBindings.findChildViewById(rootView, id);
      if (slPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before the holder is built, so a failure in
      // ToolbarBackBinding.bind means no FullScreenVideoBinding is created.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new FullScreenVideoBinding((ConstraintLayout) rootView,
          activityFullScreenVideoTitleTv, appBusy, fullscreenVideoContainer, slPlayer,
          binding_toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
