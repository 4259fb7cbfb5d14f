/*
 * Holds the views of a campaign video list item: a player view, a thumbnail, a title text and an
 * indeterminate progress bar. inflate builds the layout detached, adds it to parent when asked,
 * and hands the root to bind. bind finds each view by id in order and throws a
 * NullPointerException naming the first id that is absent.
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

public final class MultiCampaignVideoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PlayerView playerView;

  public final ImageView thumbnailImage;

  public final TextView videoTitle;

  public final ProgressBar indeterminateBar;

  private MultiCampaignVideoItemBinding(ConstraintLayout rootView, PlayerView playerView,
      ImageView thumbnailImage, TextView videoTitle, ProgressBar indeterminateBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.thumbnailImage = thumbnailImage;
    this.videoTitle = videoTitle;
    this.indeterminateBar = indeterminateBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MultiCampaignVideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach off returns the item root instead of parent, while its layout
    // params still come from parent; addView attaches it when asked.
    View root = inflater.inflate(R.layout.layout_multi_campaign_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MultiCampaignVideoItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.campaign_player_view;
      // PlayerView comes from ExoPlayer's UI library. A view of another type under this id fails
      // with ClassCastException at this assignment.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.campaign_thumbnail_image_view;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.campaign_video_title_text_view;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself must be a ConstraintLayout.
      return new MultiCampaignVideoItemBinding((ConstraintLayout) rootView, playerView,
          thumbnailImage, videoTitle, indeterminateBar);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
