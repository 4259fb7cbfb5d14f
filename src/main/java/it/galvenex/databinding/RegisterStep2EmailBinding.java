/*
 * Wraps the views of the email screen in the second sign-up step. There is no inflate method, so
 * the caller supplies an already inflated root to bind. bind finds the top guideline, the
 * subtitle, the button, the count text and the title text in that order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class RegisterStep2EmailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline topGuideline;

  public final TextView emailSentSubtitle;

  public final SlButton signUpEmailButton;

  public final TextView emailCount;

  public final TextView emailTitle;

  private RegisterStep2EmailBinding(ConstraintLayout rootView, Guideline topGuideline,
      TextView emailSentSubtitle, SlButton signUpEmailButton, TextView emailCount,
      TextView emailTitle) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.emailSentSubtitle = emailSentSubtitle;
    this.signUpEmailButton = signUpEmailButton;
    this.emailCount = emailCount;
    this.emailTitle = emailTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout that holds all five ids; otherwise the cast at the end
   * throws ClassCastException.
   */
  public static RegisterStep2EmailBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.guideline_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.register_sign_up_email_sent_subtitle;
      TextView emailSentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSentSubtitle == null) {
        break missingId;
      }

      id = R.id.register_sign_up_step2_email_button;
      // SlButton is the app's own button class. A view of another type under this id fails with
      // ClassCastException when assigned.
      SlButton signUpEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailButton == null) {
        break missingId;
      }

      id = R.id.register_sign_up_step2_email_count;
      TextView emailCount = ViewBindings.findChildViewById(rootView, id);
      if (emailCount == null) {
        break missingId;
      }

      // The error message uses this id exactly as spelled here, in the form
      // package:id/register_ste2_email_title.
      id = R.id.register_ste2_email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      return new RegisterStep2EmailBinding((ConstraintLayout) rootView, topGuideline,
          emailSentSubtitle, signUpEmailButton, emailCount, emailTitle);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
