/*
 * Gives typed access to eleven views of the share layout, among them a toolbar, a back button, an
 * input layout with its edit text, two SlButtons and a progress area. inflate loads the layout and
 * calls bind, which resolves the children in a fixed order. Here the root backs no field except
 * root, which getRoot returns. The first absent child stops binding with an exception that names
 * its id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class TenthLifeShareMailMessageBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageButton backButton;

  public final TextView explainerMail;

  public final TextView explainerMessage;

  public final ConstraintLayout progressBarLayout;

  public final SlButton sendMailButton;

  public final SlButton sendMessageButton;

  /**
   * The field names differ from the ids here: this field comes from tenthLifeShareMailEditInput,
   * and mailInputText comes from tenthLifeShareMailEditText.
   */
  public final SLTextInputLayout mailInputLayout;

  public final SLTextInputEditText mailInputText;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final ConstraintLayout toolbarContainer;

  private TenthLifeShareMailMessageBinding(ConstraintLayout rootView,
      ImageButton backButton, TextView explainerMail, TextView explainerMessage,
      ConstraintLayout progressBarLayout, SlButton sendMailButton,
      SlButton sendMessageButton, SLTextInputLayout mailInputLayout,
      SLTextInputEditText mailInputText, TextView titleText, Toolbar toolbar,
      ConstraintLayout toolbarContainer) {
    this.root = rootView;
    this.backButton = backButton;
    this.explainerMail = explainerMail;
    this.explainerMessage = explainerMessage;
    this.progressBarLayout = progressBarLayout;
    this.sendMailButton = sendMailButton;
    this.sendMessageButton = sendMessageButton;
    this.mailInputLayout = mailInputLayout;
    this.mailInputText = mailInputText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TenthLifeShareMailMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tenth_life_share_mail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TenthLifeShareMailMessageBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.explainerMail;
      TextView explainerMail = ViewBindings.findChildViewById(rootView, id);
      if (explainerMail == null) {
        break missingId;
      }

      id = R.id.explainerMessage;
      TextView explainerMessage = ViewBindings.findChildViewById(rootView, id);
      if (explainerMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.sendMail;
      // sendMail and sendMessage are two separate required ids, so a layout that lacks either one
      // fails binding.
      SlButton sendMailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMailButton == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      SlButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.tenthLifeShareMailEditInput;
      SLTextInputLayout mailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailInputLayout == null) {
        break missingId;
      }

      id = R.id.tenthLifeShareMailEditText;
      SLTextInputEditText mailInputText = ViewBindings.findChildViewById(rootView, id);
      if (mailInputText == null) {
        break missingId;
      }

      id = R.id.tenthlifeTitle;
      // The lookup needs the exact resource name, written with a lower-case l in tenthlifeTitle,
      // unlike the input ids.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the AppCompat class, so a view of another Toolbar class under this id
      // fails the implicit cast with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The eleven views and the root are passed in constructor order. The two SlButton arguments
      // share a type, so swapping them would still compile.
      return new TenthLifeShareMailMessageBinding((ConstraintLayout) rootView, backButton,
          explainerMail, explainerMessage, progressBarLayout, sendMailButton, sendMessageButton,
          mailInputLayout, mailInputText, titleText, toolbar, toolbarContainer);
    }
    // id holds the id of the first failed check. For example, it is toolbar_container when only
    // that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
