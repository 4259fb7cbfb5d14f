/*
 * Binds the products attachment item layout: a LinearLayout root holding a message TextView, a
 * ChatAttachmentsImageView, a ConstraintLayout and a description TextView. inflate inflates
 * unattached, optionally adds the root to parent, then calls bind. bind looks up the four children
 * in order and constructs the binding only once every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.ChatAttachmentsImageView;

public final class ProductsAttachmentItemBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, this root is a LinearLayout, so bind casts to that type and a
   * layout with another root type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView attachmentMessage;

  public final ChatAttachmentsImageView attachmentView;

  public final ConstraintLayout productView;

  public final TextView productsDescription;

  private ProductsAttachmentItemBinding(LinearLayout rootView, TextView attachmentMessage,
      ChatAttachmentsImageView attachmentView, ConstraintLayout productView,
      TextView productsDescription) {
    this.rootView = rootView;
    this.attachmentMessage = attachmentMessage;
    this.attachmentView = attachmentView;
    this.productView = productView;
    this.productsDescription = productsDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductsAttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_products_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductsAttachmentItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attachment_message;
      TextView attachmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentMessage == null) {
        break missingId;
      }

      // This id is camelCase while the ids around it are snake_case; renaming it in the layout
      // changes R.id.attachmentView, and this line then fails to compile.
      id = R.id.attachmentView;
      ChatAttachmentsImageView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.product_view;
      ConstraintLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.products_description;
      TextView productsDescription = ViewBindings.findChildViewById(rootView, id);
      if (productsDescription == null) {
        break missingId;
      }

      return new ProductsAttachmentItemBinding((LinearLayout) rootView, attachmentMessage,
          attachmentView, productView, productsDescription);
    }
    // Example: with attachment_message present but attachmentView absent, id still holds
    // R.id.attachmentView here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
