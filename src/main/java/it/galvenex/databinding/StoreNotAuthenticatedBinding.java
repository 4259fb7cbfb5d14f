/*
 * Binds fragment_store_not_authenticated, a screen with a close button, an app bar, header and
 * toolbar containers, login and register buttons, and a title and text, all under a
 * ConstraintLayout root. inflate builds the fragment's tree and hands it to bind. bind checks the
 * eight children one at a time in a fixed order and only constructs the binding once every lookup
 * has returned a view. The constructor just stores each reference, so callers can use every field
 * without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;

public final class StoreNotAuthenticatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
/**
 * The close button is an ImageButton, so it needs a different type from the login and register
 * Buttons.
 */
@NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * headerContainer and toolbarContainer are ConstraintLayouts nested in the tree, distinct from
   * the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView notAuthText;

  @NonNull
  public final TextView notAuthTitle;

  @NonNull
  public final ConstraintLayout toolbarContainer;

private StoreNotAuthenticatedBinding(@NonNull ConstraintLayout root,
    @NonNull ImageButton closeButton, @NonNull AppBarLayout appBar,
    @NonNull ConstraintLayout headerContainer, @NonNull Button loginButton,
    @NonNull Button registerButton, @NonNull TextView notAuthText,
    @NonNull TextView notAuthTitle, @NonNull ConstraintLayout toolbarContainer) {
this.root = root;
    this.closeButton = closeButton;
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.notAuthText = notAuthText;
    this.notAuthTitle = notAuthTitle;
    this.toolbarContainer = toolbarContainer;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreNotAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the fragment's root view itself; addView runs
    // only when the caller asks for attachment.
    View root = inflater.inflate(R.layout.fragment_store_not_authenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNotAuthenticatedBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. A break therefore leaves id at the failing
    // lookup, and everything after it is skipped.
    missingId: {
      id = R.id.store_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.store_header_appbar;
      // The lookup result is assigned to the declared type, so a view with this id that is not an
      // AppBarLayout fails with ClassCastException rather than with the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.store_header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.store_not_auth_login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.store_not_auth_register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.store_not_auth_text;
      TextView notAuthText = ViewBindings.findChildViewById(rootView, id);
      if (notAuthText == null) {
        break missingId;
      }

      id = R.id.store_not_auth_title;
      TextView notAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (notAuthTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // All eight children were found at this point. The root is cast to ConstraintLayout, and the
      // arguments must stay in the constructor's parameter order.
      return new StoreNotAuthenticatedBinding((ConstraintLayout) rootView, closeButton, appBar,
          headerContainer, loginButton, registerButton, notAuthText, notAuthTitle,
          toolbarContainer);
    }
    // For example, if store_not_auth_text is absent, the title and toolbar container are never
    // looked up, and the message carries only the text view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
