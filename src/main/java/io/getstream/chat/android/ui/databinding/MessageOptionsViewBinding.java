/*
 * Holds typed references to the message options card: the CardView root, which also serves as
 * container, and the LinearLayout that holds the option list. inflate builds
 * R.layout.stream_ui_message_options_view and passes the root to bind, which needs only one
 * lookup.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MessageOptionsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout optionListContainer;

  private MessageOptionsViewBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull LinearLayout optionListContainer) {
    this.rootView = rootView;
    this.container = container;
    this.optionListContainer = optionListContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.stream_ui_message_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOptionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, obtained by a cast before the lookup, so a root that is not
      // a CardView throws ClassCastException before any missing-view check.
      CardView container = (CardView) rootView;

      id = R.id.optionListContainer;
      LinearLayout optionListContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionListContainer == null) {
        break missingId;
      }

      return new MessageOptionsViewBinding((CardView) rootView, container, optionListContainer);
    }
    // Only optionListContainer can be missing, so this path always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
