/*
 * Binds the message footnote layout, whose LinearLayoutCompat root holds a delivery status icon, a
 * footer label, a read count and a time text. Besides the three-argument inflate there is a
 * one-argument form that inflates without a parent. Both forms pass the root to bind, which finds
 * the four children and throws on the first one that is missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MessageFootnoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView deliveryStatusIcon;

  /**
   * Same object as rootView, obtained by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayoutCompat footerRoot;

  @NonNull
  public final TextView messageFooterLabel;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView timeView;

  private MessageFootnoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView deliveryStatusIcon, @NonNull LinearLayoutCompat footerRoot,
      @NonNull TextView messageFooterLabel, @NonNull TextView readCount,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.deliveryStatusIcon = deliveryStatusIcon;
    this.footerRoot = footerRoot;
    this.messageFooterLabel = messageFooterLabel;
    this.readCount = readCount;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here and done by hand below, so bind always receives the footnote
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_message_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFootnoteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.deliveryStatusIcon;
      ImageView deliveryStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusIcon == null) {
        break missingId;
      }

      // The cast comes after the deliveryStatusIcon lookup, so a root missing that icon reports
      // the icon before the root's type is checked; a wrong root type throws ClassCastException,
      // not the missing-view exception.
      LinearLayoutCompat footerRoot = (LinearLayoutCompat) rootView;

      id = R.id.messageFooterLabel;
      TextView messageFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageFooterLabel == null) {
        break missingId;
      }

      // If both readCount and timeView are missing, the message names readCount, the earlier
      // lookup.
      id = R.id.readCount;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new MessageFootnoteBinding((LinearLayoutCompat) rootView, deliveryStatusIcon,
          footerRoot, messageFooterLabel, readCount, timeView);
    }
    // getResourceName turns the id left from the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
