/*
 * Binds layout_my_store_stylist_chat_type_item: a ConstraintLayout row with a divider, an image
 * view and a text view. inflate builds the tree and hands it to bind. bind resolves the three
 * children in a fixed order and builds the holder only when all are present, otherwise it throws
 * naming the first one missing.
 */
package it.galvenex.databinding;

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

import it.galvenex.R;

public final class LayoutMyStoreStylistChatTypeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class placed under my_store_chat_type_divider is accepted.
   */
  @NonNull
  public final View myStoreChatTypeDivider;

  @NonNull
  public final ImageView myStoreChatTypeForwardView;

  @NonNull
  public final TextView myStoreChatTypeTextView;

  private LayoutMyStoreStylistChatTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View myStoreChatTypeDivider, @NonNull ImageView myStoreChatTypeForwardView,
      @NonNull TextView myStoreChatTypeTextView) {
    this.rootView = rootView;
    this.myStoreChatTypeDivider = myStoreChatTypeDivider;
    this.myStoreChatTypeForwardView = myStoreChatTypeForwardView;
    this.myStoreChatTypeTextView = myStoreChatTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyStoreStylistChatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is added only by the
    // addView below when attachToParent is true. A null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_my_store_stylist_chat_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyStoreStylistChatTypeItemBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and is read after the labeled block. For example, if only
    // my_store_chat_type_text_view is missing, the first two lookups pass, id ends as
    // R.id.my_store_chat_type_text_view, and the exception names it.
    int id;
    missingId: {
      id = R.id.my_store_chat_type_divider;
      View myStoreChatTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (myStoreChatTypeDivider == null) {
        break missingId;
      }

      id = R.id.my_store_chat_type_forward_view;
      ImageView myStoreChatTypeForwardView = ViewBindings.findChildViewById(rootView, id);
      if (myStoreChatTypeForwardView == null) {
        break missingId;
      }

      id = R.id.my_store_chat_type_text_view;
      // findChildViewById is generic, so a view under this id that is not a TextView throws
      // ClassCastException at this assignment instead of leading to the missing-view path.
      TextView myStoreChatTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (myStoreChatTypeTextView == null) {
        break missingId;
      }

      // Reached only after all three views are found. The root cast requires a ConstraintLayout.
      return new LayoutMyStoreStylistChatTypeItemBinding((ConstraintLayout) rootView,
          myStoreChatTypeDivider, myStoreChatTypeForwardView, myStoreChatTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
