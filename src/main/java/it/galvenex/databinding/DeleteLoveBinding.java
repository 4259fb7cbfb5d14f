/*
 * Gives typed references to a ConstraintLayout root holding a close ImageButton, a Button and a
 * footer divider. bind checks the three child IDs in order and throws, naming the first missing
 * one. Only bind is offered, so the caller supplies an already-built view tree.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class DeleteLoveBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, produced by a cast in bind, so no lookup can fail for it; content and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button deleteLove;

  @NonNull
  public final View dividerFooter;

  private DeleteLoveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageButton closeButton, @NonNull Button deleteLove, @NonNull View dividerFooter) {
    this.rootView = rootView;
    this.content = content;
    this.closeButton = closeButton;
    this.deleteLove = deleteLove;
    this.dividerFooter = dividerFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteLoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A missing delete_love is reported only when close_button was found, since the close button
      // is checked first.
      id = R.id.delete_love;
      Button deleteLove = ViewBindings.findChildViewById(rootView, id);
      if (deleteLove == null) {
        break missingId;
      }

      id = R.id.divider_footer;
      View dividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFooter == null) {
        break missingId;
      }

      // This step needs no lookup and cannot break out; only a root that is not a ConstraintLayout
      // fails here, with ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new DeleteLoveBinding((ConstraintLayout) rootView, content, closeButton, deleteLove,
          dividerFooter);
    }
    // Reached only by a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
