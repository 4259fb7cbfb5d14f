/*
 * Binds the mention list item, whose layout is a single MessagePreviewView root with no children
 * to look up; inflate creates it, and bind wraps the root as it is.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.preview.internal.MessagePreviewView;

public final class MentionListItemBinding implements ViewBinding {
  @NonNull
  private final MessagePreviewView rootView;

  private MentionListItemBinding(@NonNull MessagePreviewView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MessagePreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_mention_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionListItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only validation before the cast; a
    // null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new MentionListItemBinding((MessagePreviewView) rootView);
  }
}
