/*
 * Holds the views of an image attachment layout for the sender's own messages. inflate builds the
 * layout and passes its root to bind. bind finds the image RecyclerView, the end-margin Guideline
 * and the time text by id, and throws with the resource name of the first view it cannot find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ImageAttachmentMineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView imageContainer;

  public final Guideline marginEndGuideline;

  public final TextView messageTime;

  private ImageAttachmentMineBinding(ConstraintLayout rootView, RecyclerView imageContainer,
      Guideline marginEndGuideline, TextView messageTime) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.marginEndGuideline = marginEndGuideline;
    this.messageTime = messageTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageAttachmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach off and then calling addView keeps the returned root as the layout
    // itself, while layout params are still resolved against parent.
    View root = inflater.inflate(R.layout.layout_image_attachment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageAttachmentMineBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both the container and the time text
      // reports only image_container.
      id = R.id.image_container;
      RecyclerView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      // A Guideline is a View in the tree, so it is found and null-checked like the other views.
      Guideline marginEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginEndGuideline == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      return new ImageAttachmentMineBinding((ConstraintLayout) rootView, imageContainer,
          marginEndGuideline, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
