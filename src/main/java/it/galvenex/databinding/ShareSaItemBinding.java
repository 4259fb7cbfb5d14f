/*
 * Holds the views of a share list row. inflate builds the row detached, adds it to parent when
 * asked, and passes its root to bind. bind finds the divider, the forward image and the title by
 * id, and throws a NullPointerException naming the first missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ShareSaItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  public final View divider;

  public final ImageView forwardView;

  public final TextView title;

  private ShareSaItemBinding(ConstraintLayout rootView, View divider, ImageView forwardView,
      TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.forwardView = forwardView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareSaItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_sa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareSaItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // R.id.divider is also used by the settings header layout, but this lookup searches only
      // this row's tree.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forward_view;
      ImageView forwardView = ViewBindings.findChildViewById(rootView, id);
      if (forwardView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast with ClassCastException, even when
      // all three views exist.
      return new ShareSaItemBinding((ConstraintLayout) rootView, divider, forwardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
