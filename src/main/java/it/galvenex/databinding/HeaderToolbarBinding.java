/*
 * Binds an included toolbar layout whose root is an androidx Toolbar, exposing its four image
 * buttons, a notification marker and an inner container. Only bind is provided, so the caller
 * passes a view that already exists, for example one found by an enclosing binding. bind looks up
 * six children by ID and throws NullPointerException naming the first one missing.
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

public final class HeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton accountButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton bagButton;

  @NonNull
  public final ImageButton chatButton;

  @NonNull
  public final CardView notificationsMarker;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Refers to the same Toolbar object as rootView. getRoot returns one reference and this public
   * field exposes the other.
   */
  @NonNull
  public final Toolbar toolbar;

  private HeaderToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton accountButton,
      @NonNull ImageButton backButton, @NonNull ImageButton bagButton,
      @NonNull ImageButton chatButton, @NonNull CardView notificationsMarker,
      @NonNull ConstraintLayout toolbarContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.backButton = backButton;
    this.bagButton = bagButton;
    this.chatButton = chatButton;
    this.notificationsMarker = notificationsMarker;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a Toolbar. The cast below throws ClassCastException otherwise, but
   * only after all six children were found.
   */
  @NonNull
  public static HeaderToolbarBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id naming the failed lookup, and the lines after this block run only in that
    // case.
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

      id = R.id.chat_button;
      ImageButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.notificationsMarker;
      CardView notificationsMarker = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMarker == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      return new HeaderToolbarBinding((Toolbar) rootView, accountButton, backButton, bagButton,
          chatButton, notificationsMarker, toolbarContainer, toolbar);
    }
    // For example, a missing chat_button leaves id at that value, and the message ends with
    // id/chat_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
