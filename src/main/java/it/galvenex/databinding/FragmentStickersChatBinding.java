/*
 * Gives typed, non-null access to the views of the fragment_stickers_chat layout, whose root is a
 * ConstraintLayout, plus a nested ToolbarSkipBinding for the included toolbar. inflate inflates
 * the layout detached, optionally adds it to the parent, and passes the root to bind, which looks
 * up seven ids in order and throws for the first one that is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentStickersChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout stickersChatTypeContainer;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View stickersChatTypeDivider;

  @NonNull
  public final RecyclerView stickersChatTypeRecyclerView;

  @NonNull
  public final TextView stickersChatTypeSubtitle;

  @NonNull
  public final TextView stickersChatTypeTitle;

  /**
   * A nested binding built from the view with id toolbar; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarSkipBinding toolbar;

  private FragmentStickersChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListTextView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout stickersChatTypeContainer, @NonNull View stickersChatTypeDivider,
      @NonNull RecyclerView stickersChatTypeRecyclerView,
      @NonNull TextView stickersChatTypeSubtitle, @NonNull TextView stickersChatTypeTitle,
      @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
    this.container = container;
    this.stickersChatTypeContainer = stickersChatTypeContainer;
    this.stickersChatTypeDivider = stickersChatTypeDivider;
    this.stickersChatTypeRecyclerView = stickersChatTypeRecyclerView;
    this.stickersChatTypeSubtitle = stickersChatTypeSubtitle;
    this.stickersChatTypeTitle = stickersChatTypeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentStickersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stickers_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast for container throws ClassCastException
   * otherwise, though only after empty_list_text_view has been found.
   */
  @NonNull
  public static FragmentStickersChatBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.empty_list_text_view;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      // The root itself fills container with no lookup, so this step leaves id unchanged and can
      // never be the id named in an error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.stickers_chat_type_container;
      ConstraintLayout stickersChatTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickersChatTypeContainer == null) {
        break missingId;
      }

      // The field stickersChatTypeDivider is filled from the id
      // stickers_chat_type_divider_recycler, so a missing divider is reported under that id's
      // name, not the field's.
      id = R.id.stickers_chat_type_divider_recycler;
      View stickersChatTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (stickersChatTypeDivider == null) {
        break missingId;
      }

      id = R.id.stickers_chat_type_recycler_view;
      RecyclerView stickersChatTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickersChatTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.stickers_chat_type_subtitle;
      TextView stickersChatTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stickersChatTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.stickers_chat_type_title;
      TextView stickersChatTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickersChatTypeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check, as the last step before construction; an exception from
      // ToolbarSkipBinding.bind leaves this method without a binding being made.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      return new FragmentStickersChatBinding((ConstraintLayout) rootView, emptyListTextView,
          container, stickersChatTypeContainer, stickersChatTypeDivider, stickersChatTypeRecyclerView,
          stickersChatTypeSubtitle, stickersChatTypeTitle, binding_toolbar);
    }
    // Turns the id into its resource name, for example one ending in id/stickers_chat_type_title,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
