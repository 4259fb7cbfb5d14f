/*
 * Binds the multi campaign header layout to typed references for its header container, picture,
 * title and progress bar. inflate creates the tree and calls bind. bind casts the root to serve as
 * the item layout and looks up the remaining four ids in order. It throws, naming the first id it
 * cannot find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class MultiCampaignHeaderBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout itemLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView headerPicture;

  public final TextView title;

  public final ProgressBar progressBar;

  private MultiCampaignHeaderBinding(ConstraintLayout rootView, ConstraintLayout itemLayout,
      ConstraintLayout headerLayout, ImageView headerPicture, TextView title,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.headerLayout = headerLayout;
    this.headerPicture = headerPicture;
    this.title = title;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiCampaignHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only contributes layout params. The separate addView that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_campaign_header_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCampaignHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemLayout is the root cast directly. findChildViewById searches only descendants, so
      // looking the root up by id would fail.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.multi_campaign_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.multi_campaign_header_picture;
      ImageView headerPicture = ViewBindings.findChildViewById(rootView, id);
      if (headerPicture == null) {
        break missingId;
      }

      id = R.id.multi_campaign_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The progress bar id is a generic one; another view with the same id placed earlier in the
      // tree would be returned instead, since the search takes the first match.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same root object fills both root and itemLayout.
      return new MultiCampaignHeaderBinding((ConstraintLayout) rootView, itemLayout, headerLayout,
          headerPicture, title, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
