/*
 * Gives typed access to the layout_image_attachment_their layout: an image list, an end guideline,
 * a time label and a user image. inflate builds the view tree and passes its root to bind. bind
 * finds each of the four children by id in that order and returns them in one holder. The first
 * child it cannot find makes bind throw, naming that id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class LayoutImageAttachmentTheirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageContainer;

  /**
   * A ConstraintLayout Guideline; bind requires it just as it requires the visible views.
   */
  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final TextView messageTime;

  /**
   * CircleImageView is the project's own image type; the user_image lookup returns it as that
   * type.
   */
  @NonNull
  public final CircleImageView userImage;

  private LayoutImageAttachmentTheirBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageContainer, @NonNull Guideline marginEnd,
      @NonNull TextView messageTime, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.marginEnd = marginEnd;
    this.messageTime = messageTime;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static LayoutImageAttachmentTheirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_attachment_their, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageAttachmentTheirBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves this block with id still naming the lookup that failed; for example, a
    // missing message_time comes after image_container and marginEnd have passed.
    missingId: {
      id = R.id.image_container;
      RecyclerView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      Guideline marginEnd = ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root has another
      // type.
      return new LayoutImageAttachmentTheirBinding((ConstraintLayout) rootView, imageContainer,
          marginEnd, messageTime, userImage);
    }
    // Reached only through a break; turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
