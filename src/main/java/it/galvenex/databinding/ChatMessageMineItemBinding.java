/*
 * Binds the four child views of a chat message item layout to its ConstraintLayout root: a
 * guideline, a card and two text views. inflate reads the layout, using the given parent only for
 * layout parameters, and delegates to bind. bind checks the children in order before it builds the
 * object.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.galvenex.R;

public final class ChatMessageMineItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * This is resolved from the id marginEnd. The field name differs from the id, so a search for
   * the id will not find this field by name.
   */
  public final Guideline marginEndGuideline;

  public final MaterialCardView messageBubble;

  public final TextView messageTime;

  public final TextView textLabel;

  private ChatMessageMineItemBinding(ConstraintLayout rootView,
      Guideline marginEndGuideline, MaterialCardView messageBubble,
      TextView messageTime, TextView textLabel) {
    this.root = rootView;
    this.marginEndGuideline = marginEndGuideline;
    this.messageBubble = messageBubble;
    this.messageTime = messageTime;
    this.textLabel = textLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ChatMessageMineItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.chat_message_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageMineItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.marginEnd;
      Guideline marginEnd = ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.message_bubble;
      MaterialCardView messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The local marginEnd fills marginEndGuideline. The arguments follow the constructor order,
      // so swapping the two TextView arguments would still compile but would mix up the time and
      // the label.
      return new ChatMessageMineItemBinding((ConstraintLayout) rootView, marginEnd,
          messageBubble, messageTime, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
