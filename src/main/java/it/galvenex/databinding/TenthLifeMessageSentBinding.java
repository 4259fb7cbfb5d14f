/*
 * Holds the views of the message-sent layout: a close button, a details button and four
 * AppCompatTextView texts. inflate builds the layout detached, adds it to parent when asked, and
 * passes the root to bind. bind looks each view up by id in field order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class TenthLifeMessageSentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView clientServiceMessage;

  public final ImageButton closeButton;

  public final AppCompatTextView messageSentTitle;

  public final AppCompatTextView salutation;

  public final SlButton seeDetailsButton;

  public final AppCompatTextView thanksMessage;

  private TenthLifeMessageSentBinding(ConstraintLayout rootView,
      AppCompatTextView clientServiceMessage, ImageButton closeButton,
      AppCompatTextView messageSentTitle, AppCompatTextView salutation, SlButton seeDetailsButton,
      AppCompatTextView thanksMessage) {
    this.rootView = rootView;
    this.clientServiceMessage = clientServiceMessage;
    this.closeButton = closeButton;
    this.messageSentTitle = messageSentTitle;
    this.salutation = salutation;
    this.seeDetailsButton = seeDetailsButton;
    this.thanksMessage = thanksMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TenthLifeMessageSentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach off returns the layout root rather than parent, while layout params
    // are still resolved against parent.
    View root = inflater.inflate(R.layout.fragment_tenth_life_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TenthLifeMessageSentBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.client_service_message;
      // The text views are declared as AppCompatTextView, so a view of another type under one of
      // these ids fails its assignment with ClassCastException.
      AppCompatTextView clientServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceMessage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_sent_title;
      AppCompatTextView messageSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSentTitle == null) {
        break missingId;
      }

      id = R.id.salutation;
      AppCompatTextView salutation = ViewBindings.findChildViewById(rootView, id);
      if (salutation == null) {
        break missingId;
      }

      id = R.id.see_details_button;
      SlButton seeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsButton == null) {
        break missingId;
      }

      // thanksMessage is read from thanks_for_your_message; the field name and the id differ, so a
      // layout change must update this id.
      id = R.id.thanks_for_your_message;
      AppCompatTextView thanksMessage = ViewBindings.findChildViewById(rootView, id);
      if (thanksMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws.
      return new TenthLifeMessageSentBinding((ConstraintLayout) rootView, clientServiceMessage,
          closeButton, messageSentTitle, salutation, seeDetailsButton, thanksMessage);
    }
    // id holds the lookup that broke out, for example package:id/salutation when only the
    // salutation is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
