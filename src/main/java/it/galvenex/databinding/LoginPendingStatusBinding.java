/*
 * Gives typed access to the login pending status screen: two guidelines, a back button, an email
 * button, a title, a toolbar and a reset password text. inflate builds the view tree from the
 * layout and always passes it to bind. bind finds each child by id in a fixed order and stops at
 * the first one absent, throwing a NullPointerException that names it. The fields are final and
 * set once in the private constructor, so every field of a returned instance refers to a view that
 * was found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LoginPendingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views, yet both are required: removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageButton loginPendingStatusBackButton;

  @NonNull
  public final Button loginPendingStatusEmailButton;

  @NonNull
  public final TextView loginPendingStatusTitleTextView;

  @NonNull
  public final Toolbar loginPendingStatusToolbar;

  @NonNull
  public final TextView loginResetPasswordTextView;

  private LoginPendingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineTop,
      @NonNull ImageButton loginPendingStatusBackButton,
      @NonNull Button loginPendingStatusEmailButton,
      @NonNull TextView loginPendingStatusTitleTextView, @NonNull Toolbar loginPendingStatusToolbar,
      @NonNull TextView loginResetPasswordTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.loginPendingStatusBackButton = loginPendingStatusBackButton;
    this.loginPendingStatusEmailButton = loginPendingStatusEmailButton;
    this.loginPendingStatusTitleTextView = loginPendingStatusTitleTextView;
    this.loginPendingStatusToolbar = loginPendingStatusToolbar;
    this.loginResetPasswordTextView = loginResetPasswordTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPendingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can size the root. Attaching is left to the explicit
    // addView below, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_pending_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPendingStatusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // id is overwritten before each lookup, so after a break it names the failed view. For
    // example, if only the toolbar is missing, the first five lookups succeed, id keeps the
    // toolbar's id, and the throw names it. The reset password view is then never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.login_pending_status_back_button;
      ImageButton loginPendingStatusBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPendingStatusBackButton == null) {
        break missingId;
      }

      id = R.id.login_pending_status_email_button;
      Button loginPendingStatusEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPendingStatusEmailButton == null) {
        break missingId;
      }

      id = R.id.login_pending_status_title_text_view;
      TextView loginPendingStatusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginPendingStatusTitleTextView == null) {
        break missingId;
      }

      id = R.id.login_pending_status_toolbar;
      Toolbar loginPendingStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginPendingStatusToolbar == null) {
        break missingId;
      }

      id = R.id.login_reset_password_text_view;
      TextView loginResetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires a ConstraintLayout root,
      // otherwise ClassCastException.
      return new LoginPendingStatusBinding((ConstraintLayout) rootView, guideline, guidelineTop,
          loginPendingStatusBackButton, loginPendingStatusEmailButton,
          loginPendingStatusTitleTextView, loginPendingStatusToolbar, loginResetPasswordTextView);
    }
    // Reached only through a break, so id holds a real resource id whose name can be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
