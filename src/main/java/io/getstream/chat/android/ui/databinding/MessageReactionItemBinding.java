/*
 * Binds a layout that is a single ImageView: bind casts the root and stores it twice, as rootView
 * and reactionImage, with no child lookups.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class MessageReactionItemBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView reactionImage;

  private MessageReactionItemBinding(ImageView rootView, ImageView reactionImage) {
    this.rootView = rootView;
    this.reactionImage = reactionImage;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static MessageReactionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_message_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageReactionItemBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ImageView reactionImage = (ImageView) rootView;

    return new MessageReactionItemBinding((ImageView) rootView, reactionImage);
  }
}
