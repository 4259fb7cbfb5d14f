/*
 * Binds the six required child views of the account toolbar layout to typed fields on a view tree
 * that already exists, because only bind is offered and no inflate. bind checks each id in order,
 * casts the root to ConstraintLayout once all six are found, and throws a NullPointerException
 * that names the first id that is absent.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AccountToolbarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton accountButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton bagButton;

  @NonNull
  public final CardView notificationsMarker;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * This view is looked up under R.id.toolbar_layout, so the field name and the id differ.
   */
  @NonNull
  public final Toolbar toolbar;

  private AccountToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton accountButton,
      @NonNull ImageButton backButton, @NonNull ImageButton bagButton,
      @NonNull CardView notificationsMarker, @NonNull ConstraintLayout toolbarContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.backButton = backButton;
    this.bagButton = bagButton;
    this.notificationsMarker = notificationsMarker;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after the account, back and bag
   * buttons, the notifications marker, the container and the toolbar have all been found.
   */
  @NonNull
  public static AccountToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_button;
      ImageButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bag_button;
      ImageButton bagButton = ViewBindings.findChildViewById(rootView, id);
      if (bagButton == null) {
        break missingId;
      }

      id = R.id.notifications_marker;
      CardView notificationsMarker = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMarker == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AccountToolbarBinding((ConstraintLayout) rootView, accountButton, backButton, bagButton,
          notificationsMarker, toolbarContainer, toolbar);
    }
    // This line is reached only through a break, with id still set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
