/*
 * Gives typed, final references to a streaming screen layout: a nested busy-progress binding,
 * foreground, logo and static background images, a label, a Guideline and an ExoPlayer PlayerView
 * under a ConstraintLayout root. inflate builds the layout detached, optionally attaches it, and
 * passes the root to bind. bind checks IDs in alphabetical order and throws on the first missing
 * one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import it.galvenex.R;

public final class StreamingCustomPreliveBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder for the included busy layout; its inner views are reached through this field.
   */
  @NonNull
  public final AppBusyProgressBinding appBusy;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final TextView labels;

  /**
   * A Guideline only positions the label, but it is still a required ID; removing it makes bind
   * throw.
   */
  @NonNull
  public final Guideline labelsPositionGuide;

  @NonNull
  public final ImageView logo;

  /**
   * This class only holds the PlayerView reference; setting a player on it and releasing that
   * player are left to the code using the binding.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView staticBackground;

  private StreamingCustomPreliveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyProgressBinding appBusy, @NonNull ImageView foreground, @NonNull TextView labels,
      @NonNull Guideline labelsPositionGuide, @NonNull ImageView logo,
      @NonNull PlayerView playerView, @NonNull ImageView staticBackground) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.foreground = foreground;
    this.labels = labels;
    this.labelsPositionGuide = labelsPositionGuide;
    this.logo = logo;
    this.playerView = playerView;
    this.staticBackground = staticBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamingCustomPreliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the screen root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_streaming_custom_or_prelive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamingCustomPreliveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_busy is an included layout wrapped in AppBusyProgressBinding. Because it is bound first, a
      // missing child inside it is reported before any later ID here is checked.
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // This nested bind runs before foreground is searched, so its result or failure comes before
      // any later check here.
      AppBusyProgressBinding binding_appBusy = AppBusyProgressBinding.bind(appBusy);

      id = R.id.foreground;
      ImageView foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.labels;
      TextView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labels_position_guide;
      Guideline labelsPositionGuide = ViewBindings.findChildViewById(rootView, id);
      if (labelsPositionGuide == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The assignment throws ClassCastException if the view with this ID is not an ExoPlayer
      // PlayerView.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.static_background;
      ImageView staticBackground = ViewBindings.findChildViewById(rootView, id);
      if (staticBackground == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check, made only after all seven lookups
      // succeed.
      return new StreamingCustomPreliveBinding((ConstraintLayout) rootView, binding_appBusy,
          foreground, labels, labelsPositionGuide, logo, playerView, staticBackground);
    }
    // id names the failed lookup, for example logo if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
