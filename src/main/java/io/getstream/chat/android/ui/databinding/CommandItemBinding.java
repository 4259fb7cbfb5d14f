/*
 * Binds a command suggestion item whose root is a ConstraintLayout holding an icon, a name text, a
 * query text and a second image. inflate builds the item without attaching it, adds it to the
 * parent if asked, and passes the new root to bind. bind resolves the four children in declaration
 * order and stops at the first missing one with a NullPointerException giving its resource name.
 * All references are final after construction.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class CommandItemBinding implements ViewBinding {
  /**
   * getRoot returns this field and narrows the ViewBinding return type to ConstraintLayout, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commandIconImageView;

  @NonNull
  public final TextView commandNameTextView;

  @NonNull
  public final TextView commandQueryTextView;

  @NonNull
  public final ImageView instantCommandImageView;

  private CommandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commandIconImageView, @NonNull TextView commandNameTextView,
      @NonNull TextView commandQueryTextView, @NonNull ImageView instantCommandImageView) {
    this.rootView = rootView;
    this.commandIconImageView = commandIconImageView;
    this.commandNameTextView = commandNameTextView;
    this.commandQueryTextView = commandQueryTextView;
    this.instantCommandImageView = instantCommandImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When asked to attach, inflate returns the parent instead of the item. Attaching by hand
    // afterwards keeps root pointing at the item's own view, which bind needs in order to search
    // the right tree and cast the right object.
    View root = inflater.inflate(R.layout.stream_ui_item_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in order. An item missing both commandQueryTextView and
    // instantCommandImageView reports only commandQueryTextView, because the block exits at the
    // first null.
    missingId: {
      id = R.id.commandIconImageView;
      ImageView commandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commandIconImageView == null) {
        break missingId;
      }

      id = R.id.commandNameTextView;
      TextView commandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commandNameTextView == null) {
        break missingId;
      }

      id = R.id.commandQueryTextView;
      TextView commandQueryTextView = ViewBindings.findChildViewById(rootView, id);
      if (commandQueryTextView == null) {
        break missingId;
      }

      id = R.id.instantCommandImageView;
      ImageView instantCommandImageView = ViewBindings.findChildViewById(rootView, id);
      if (instantCommandImageView == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type is noticed only after all four children
      // have been found.
      return new CommandItemBinding((ConstraintLayout) rootView, commandIconImageView,
          commandNameTextView, commandQueryTextView, instantCommandImageView);
    }
    // At this point id is the last value assigned before the break, which is always the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
