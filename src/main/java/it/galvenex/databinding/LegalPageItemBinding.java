/*
 * Binds one settings legal-page row: a title TextView and an ImageView under a ConstraintLayout
 * root. bind requires both, checks the title first, and throws a NullPointerException naming the
 * first missing ID. inflate creates the row unattached, optionally adds it to the parent, and then
 * binds it.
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

public final class LegalPageItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView legalPageItemTitle;

  public final ImageView lookMoreForwardImageView;

  private LegalPageItemBinding(
      ConstraintLayout rootView,
      TextView legalPageItemTitle,
      ImageView lookMoreForwardImageView) {
    this.rootView = rootView;
    this.legalPageItemTitle = legalPageItemTitle;
    this.lookMoreForwardImageView = lookMoreForwardImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LegalPageItemBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.legal_page_item_title;
      TextView legalPageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalPageItemTitle == null) {
        break missingId;
      }

      // The ID look_more_legal_page_item_forward_image_view backs the shorter field
      // lookMoreForwardImageView. A rename on either side must keep this lookup matched to the
      // layout.
      id = R.id.look_more_legal_page_item_forward_image_view;
      ImageView lookMoreForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreForwardImageView == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a row whose root is not a ConstraintLayout fails
      // with a ClassCastException only once both children are found.
      return new LegalPageItemBinding((ConstraintLayout) rootView, legalPageItemTitle,
          lookMoreForwardImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LegalPageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated is layout_settings_legal_page_item, whose name differs from this class's
    // name. Edit that resource when changing the row's views. With attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_settings_legal_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
