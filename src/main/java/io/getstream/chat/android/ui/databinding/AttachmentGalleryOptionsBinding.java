/*
 * Holds typed references to the views of the attachment gallery options layout, whose root is a
 * CardView with four TextView children. Callers either call inflate, which builds the layout and
 * passes the new root to bind, or call bind directly on a view that is already inflated. bind
 * looks up each child by id and throws a NullPointerException that names the first id it cannot
 * find. Every field is final and set once in the private constructor, so a binding never changes
 * which views it refers to.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class AttachmentGalleryOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final TextView saveMediaView;

  @NonNull
  public final TextView showInChatView;

  private AttachmentGalleryOptionsBinding(@NonNull CardView rootView, @NonNull TextView deleteView,
      @NonNull CardView cardView, @NonNull TextView replyView, @NonNull TextView saveMediaView,
      @NonNull TextView showInChatView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.cardView = cardView;
    this.replyView = replyView;
    this.saveMediaView = saveMediaView;
    this.showInChatView = showInChatView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentGalleryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and any attaching is done by hand below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.stream_ui_attachment_gallery_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentGalleryOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a lookup fails, the code breaks out of this labeled block with id still holding the id
    // that failed, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.delete;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      // A root that is not a CardView throws a ClassCastException here, before the remaining
      // lookups run.
      CardView cardView = (CardView) rootView;

      id = R.id.reply;
      TextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.saveMedia;
      TextView saveMediaView = ViewBindings.findChildViewById(rootView, id);
      if (saveMediaView == null) {
        break missingId;
      }

      id = R.id.showInChat;
      TextView showInChatView = ViewBindings.findChildViewById(rootView, id);
      if (showInChatView == null) {
        break missingId;
      }

      return new AttachmentGalleryOptionsBinding((CardView) rootView, deleteView, cardView, replyView,
          saveMediaView, showInChatView);
    }
    // This line is reached only by a break; getResourceName turns the failing numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
