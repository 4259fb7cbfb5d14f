/*
 * Binds the list item shown for a deleted message, exposing its label text, footnote, gap view,
 * start and end guidelines, message container and two avatar views. inflate builds the item and
 * hands its root to bind. bind looks up the eight children by id in declaration order and stops at
 * the first one that is missing. Every field of a returned binding is therefore non-null, and a
 * layout that lacks any of these ids cannot be bound at all.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class MessageDeletedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteLabelText;

  @NonNull
  public final FootnoteView footnote;

  @NonNull
  public final GapView gapView;

  /**
   * Guidelines are ordinary child views here and are looked up by id like the others.
   */
  @NonNull
  public final Guideline marginEndGuideline;

  @NonNull
  public final Guideline marginStartGuideline;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * Both avatar ids must be present in the layout; neither avatar field is optional.
   */
  @NonNull
  public final UserAvatarView userAvatarMineView;

  @NonNull
  public final UserAvatarView userAvatarView;

  private MessageDeletedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteLabelText, @NonNull FootnoteView footnote, @NonNull GapView gapView,
      @NonNull Guideline marginEndGuideline, @NonNull Guideline marginStartGuideline,
      @NonNull LinearLayout messageContainer, @NonNull UserAvatarView userAvatarMineView,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.deleteLabelText = deleteLabelText;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEndGuideline = marginEndGuideline;
    this.marginStartGuideline = marginStartGuideline;
    this.messageContainer = messageContainer;
    this.userAvatarMineView = userAvatarMineView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDeletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the item view itself; with attachToParent true the
    // caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_message_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDeletedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order sets which id is reported: a layout missing both footnote and gapView fails
      // with the footnote's name.
      id = R.id.deleteLabel;
      TextView deleteLabelText = ViewBindings.findChildViewById(rootView, id);
      if (deleteLabelText == null) {
        break missingId;
      }

      id = R.id.footnote;
      FootnoteView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.gapView;
      GapView gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      // findChildViewById returns the match cast to the declared type, so an id that belongs to a
      // view of another class fails with ClassCastException, not with this method's missing-view
      // message.
      id = R.id.marginEnd;
      Guideline marginEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginEndGuideline == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginStartGuideline == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.userAvatarMineView;
      UserAvatarView userAvatarMineView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarMineView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is reported only once
      // every child was found.
      return new MessageDeletedItemBinding((ConstraintLayout) rootView, deleteLabelText, footnote,
          gapView, marginEndGuideline, marginStartGuideline, messageContainer, userAvatarMineView,
          userAvatarView);
    }
    // Example: if userAvatarMineView is absent, id holds R.id.userAvatarMineView when the block is
    // left, and the message ends with the name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
