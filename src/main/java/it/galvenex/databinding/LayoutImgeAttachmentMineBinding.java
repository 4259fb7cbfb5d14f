/*
 * Binds layout_imge_attachment_mine: a ConstraintLayout holding a RecyclerView for images, a
 * Guideline and a message time text. inflate creates the tree and passes it to bind. bind looks up
 * all three children and throws, naming the first one missing, if any is absent.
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

public final class LayoutImgeAttachmentMineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageContainer;

  /**
   * A Guideline draws nothing and only positions other children of the ConstraintLayout. Through
   * this field, callers can move it via its layout params.
   */
  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final TextView messageTime;

  private LayoutImgeAttachmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageContainer, @NonNull Guideline marginEnd,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.marginEnd = marginEnd;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgeAttachmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so inflate returns the same binding whether or not the
    // root was added. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_imge_attachment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgeAttachmentMineBinding bind(@NonNull View rootView) {
    // Lookups run in the order image_container, marginEnd, message_time. The first null stops the
    // block with id still set to that view's identifier, so only one missing view is ever
    // reported.
    int id;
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

      // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new LayoutImgeAttachmentMineBinding((ConstraintLayout) rootView, imageContainer,
          marginEnd, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
