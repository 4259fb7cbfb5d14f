/*
 * Maps the stream_ui_item_message_media_attachment layout to typed fields. The ConstraintLayout
 * root holds a message container and text, media and audio-recording attachment groups, a reply
 * view, a reactions view and its spacer, two avatar views, a delivery-failure icon, a pin
 * indicator, a sent-files label, a footnote, a gap view and layout helpers. inflate creates the
 * tree and passes it to bind. bind checks all seventeen children by ID before it calls the private
 * constructor, so no field of a returned instance is null.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordingAttachmentsGroupView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.MediaAttachmentsGroupView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class ItemMessageMediaAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Audio recordings and media attachments are bound as two separate group views, each under its
   * own required ID.
   */
  @NonNull
  public final AudioRecordingAttachmentsGroupView audioRecordsView;

  @NonNull
  public final ImageView deliveryFailedIcon;

  @NonNull
  public final FootnoteView footnote;

  @NonNull
  public final GapView gapView;

  /**
   * marginStart and marginEnd are ConstraintLayout Guidelines: invisible positions that other
   * constraints can refer to, with no content of their own.
   */
  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final MediaAttachmentsGroupView mediaAttachmentView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView pinIndicatorTextView;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space reactionsSpace;

  @NonNull
  public final ViewReactionsView reactionsView;

  @NonNull
  public final MessageReplyView replyView;

  @NonNull
  public final TextView sentFiles;

  /**
   * Despite its name, threadGuideline is a Space, not a ConstraintLayout Guideline like
   * marginStart and marginEnd, so Guideline-specific methods do not apply to it.
   */
  @NonNull
  public final Space threadGuideline;

  /**
   * userAvatarMineView and userAvatarView are two distinct avatar views with separate IDs, and
   * both must be present for bind to succeed.
   */
  @NonNull
  public final UserAvatarView userAvatarMineView;

  @NonNull
  public final UserAvatarView userAvatarView;

  /**
   * Private, so every instance comes from bind, and every argument has already passed a null check
   * there.
   */
  private ItemMessageMediaAttachmentBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final AudioRecordingAttachmentsGroupView audioRecordsView,
      @NonNull final ImageView deliveryFailedIcon,
      @NonNull final FootnoteView footnote,
      @NonNull final GapView gapView,
      @NonNull final Guideline marginEnd,
      @NonNull final Guideline marginStart,
      @NonNull final MediaAttachmentsGroupView mediaAttachmentView,
      @NonNull final LinearLayout messageContainer,
      @NonNull final TextView messageText,
      @NonNull final TextView pinIndicatorTextView,
      @NonNull final Space reactionsSpace,
      @NonNull final ViewReactionsView reactionsView,
      @NonNull final MessageReplyView replyView,
      @NonNull final TextView sentFiles,
      @NonNull final Space threadGuideline,
      @NonNull final UserAvatarView userAvatarMineView,
      @NonNull final UserAvatarView userAvatarView
  ) {
    this.rootView = rootView;
    this.audioRecordsView = audioRecordsView;
    this.deliveryFailedIcon = deliveryFailedIcon;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.mediaAttachmentView = mediaAttachmentView;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.pinIndicatorTextView = pinIndicatorTextView;
    this.reactionsSpace = reactionsSpace;
    this.reactionsView = reactionsView;
    this.replyView = replyView;
    this.sentFiles = sentFiles;
    this.threadGuideline = threadGuideline;
    this.userAvatarMineView = userAvatarMineView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks seventeen children in a fixed order and sets id before each lookup. The first null
   * result falls out of the labeled block with id still naming that view. For example, if the
   * eight views from audioRecordsView to messageContainer are found but messageText is missing, id
   * is R.id.messageText and the exception names it. The views after it are never looked up, so
   * only the first missing ID is ever reported.
   */
  @NonNull
  public static ItemMessageMediaAttachmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.audioRecordsView;
      final AudioRecordingAttachmentsGroupView audioRecordsView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordsView != null) {
        id = R.id.deliveryFailedIcon;
        final ImageView deliveryFailedIcon = ViewBindings.findChildViewById(rootView, id);
        if (deliveryFailedIcon != null) {
          id = R.id.footnote;
          final FootnoteView footnote = ViewBindings.findChildViewById(rootView, id);
          if (footnote != null) {
            id = R.id.gapView;
            final GapView gapView = ViewBindings.findChildViewById(rootView, id);
            if (gapView != null) {
              id = R.id.marginEnd;
              final Guideline marginEnd = ViewBindings.findChildViewById(rootView, id);
              if (marginEnd != null) {
                id = R.id.marginStart;
                final Guideline marginStart = ViewBindings.findChildViewById(rootView, id);
                if (marginStart != null) {
                  id = R.id.mediaAttachmentView;
                  final MediaAttachmentsGroupView mediaAttachmentView = ViewBindings.findChildViewById(rootView, id);
                  if (mediaAttachmentView != null) {
                    id = R.id.messageContainer;
                    final LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
                    if (messageContainer != null) {
                      id = R.id.messageText;
                      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
                      if (messageText != null) {
                        id = R.id.pinIndicatorTextView;
                        final TextView pinIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
                        if (pinIndicatorTextView != null) {
                          id = R.id.reactionsSpace;
                          final Space reactionsSpace = ViewBindings.findChildViewById(rootView, id);
                          if (reactionsSpace != null) {
                            id = R.id.reactionsView;
                            final ViewReactionsView reactionsView = ViewBindings.findChildViewById(rootView, id);
                            if (reactionsView != null) {
                              id = R.id.replyView;
                              final MessageReplyView replyView = ViewBindings.findChildViewById(rootView, id);
                              if (replyView != null) {
                                id = R.id.sentFiles;
                                final TextView sentFiles = ViewBindings.findChildViewById(rootView, id);
                                if (sentFiles != null) {
                                  id = R.id.threadGuideline;
                                  final Space threadGuideline = ViewBindings.findChildViewById(rootView, id);
                                  if (threadGuideline != null) {
                                    id = R.id.userAvatarMineView;
                                    final UserAvatarView userAvatarMineView = ViewBindings.findChildViewById(rootView, id);
                                    if (userAvatarMineView != null) {
                                      id = R.id.userAvatarView;
                                      final UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
                                      if (userAvatarView != null) {
                                        // The root is cast here, after all lookups succeed, so a
                                        // root that is not a ConstraintLayout fails with
                                        // ClassCastException rather than the missing-view
                                        // exception.
                                        return new ItemMessageMediaAttachmentBinding((ConstraintLayout) rootView, audioRecordsView, deliveryFailedIcon, footnote, gapView, marginEnd, marginStart, mediaAttachmentView, messageContainer, messageText, pinIndicatorTextView, reactionsSpace, reactionsView, replyView, sentFiles, threadGuideline, userAvatarMineView, userAvatarView);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only through a failed lookup; the resource name makes the error message readable
    // instead of showing a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMessageMediaAttachmentBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent
  ) {
    // The third argument false means inflate never attaches the view itself; attaching happens
    // only on attachToParent, and that needs a non-null parent.
    final View root = inflater.inflate(R.layout.stream_ui_item_message_media_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
