/*
 * Gives typed access to the progress bar of the chat activity layout, which is its single required
 * child. inflate builds the layout, and bind checks for that child and wraps it with the
 * ConstraintLayout root.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ChatActivityBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ProgressBar indeterminateBar;

  private ChatActivityBinding(ConstraintLayout rootView, ProgressBar indeterminateBar) {
    this.root = rootView;
    this.indeterminateBar = indeterminateBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This form has no parent, so no parent layout parameters apply and the root stays detached.
   */
  public static ChatActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatActivityBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // This is reached only when the bar was found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ChatActivityBinding((ConstraintLayout) rootView, indeterminateBar);
    }
    // This is reached only through the break, when indeterminate_bar is absent, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
