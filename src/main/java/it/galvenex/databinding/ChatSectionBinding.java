/*
 * Gives typed access to the chat section layout: a circular stylist image, a close button, a
 * container, a divider, a recycler view, a title and a subtitle. The root is also exposed a second
 * time as chatTypeRootLayout. inflate builds the view tree and hands it to bind, which looks up
 * each child by id in a fixed order and throws on the first one that is absent. Every field is
 * final and assigned once in the private constructor, so a returned instance has all of them set.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class ChatSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView chatStylistImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout chatTypeContainer;

  @NonNull
  public final View chatTypeDividerRecycler;

  @NonNull
  public final RecyclerView chatTypeRecyclerView;

  @NonNull
  public final TextView chatTypeSubtitle;

  @NonNull
  public final TextView chatTypeTitle;

  /**
   * Points at the same object as rootView. bind casts the root once for each, so both refer to the
   * top-level ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout chatTypeRootLayout;

  private ChatSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView chatStylistImage, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout chatTypeContainer, @NonNull View chatTypeDividerRecycler,
      @NonNull RecyclerView chatTypeRecyclerView, @NonNull TextView chatTypeSubtitle,
      @NonNull TextView chatTypeTitle, @NonNull ConstraintLayout chatTypeRootLayout) {
    this.rootView = rootView;
    this.chatStylistImage = chatStylistImage;
    this.closeButton = closeButton;
    this.chatTypeContainer = chatTypeContainer;
    this.chatTypeDividerRecycler = chatTypeDividerRecycler;
    this.chatTypeRecyclerView = chatTypeRecyclerView;
    this.chatTypeSubtitle = chatTypeSubtitle;
    this.chatTypeTitle = chatTypeTitle;
    this.chatTypeRootLayout = chatTypeRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. attachToRoot stays false, and
    // attaching happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_chat_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The seven lookups run in field order, and a break skips everything after it. For example, if
    // only the close button is absent, id still holds the close button's id when the break runs,
    // the message shows that name, and the container and later views are never searched.
    missingId: {
      id = R.id.chat_stylist_image;
      CircleImageView chatStylistImage = ViewBindings.findChildViewById(rootView, id);
      if (chatStylistImage == null) {
        break missingId;
      }

      id = R.id.my_store_stylist_chat_type_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.my_store_stylist_chat_type_container;
      ConstraintLayout chatTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeContainer == null) {
        break missingId;
      }

      id = R.id.my_store_stylist_chat_type_divider_recycler;
      View chatTypeDividerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeDividerRecycler == null) {
        break missingId;
      }

      id = R.id.my_store_stylist_chat_type_recycler_view;
      RecyclerView chatTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_store_stylist_chat_type_subtitle;
      TextView chatTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.my_store_stylist_chat_type_title;
      TextView chatTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it can never be the missing view. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout chatTypeRootLayout = (ConstraintLayout) rootView;

      return new ChatSectionBinding((ConstraintLayout) rootView, chatStylistImage, closeButton,
          chatTypeContainer, chatTypeDividerRecycler, chatTypeRecyclerView, chatTypeSubtitle,
          chatTypeTitle, chatTypeRootLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
