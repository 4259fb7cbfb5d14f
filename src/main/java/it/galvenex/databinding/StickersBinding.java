/*
 * Binds the stickers screen, holding its busy overlay, bottom toolbar, title, more button,
 * empty-state text, sticker grid and two included layouts as typed fields. inflate creates
 * R.layout.fragment_stickers and passes the root to bind. bind checks eight ids in order, wraps
 * the overlay and toolbar includes in BottomAppBarBinding and ToolbarBinding, and only then
 * constructs the binding. stickerContentLayout is taken from the root rather than found by id, so
 * it is always the same object as getRoot().
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.layout.StickerGridLayout;

public final class StickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appBusyLayout;

  @NonNull
  public final Toolbar bottomToolbar;

  @NonNull
  public final BottomAppBarBinding overlayBinding;

  /**
   * Same object as rootView, so changes to it affect the whole screen.
   */
  @NonNull
  public final ConstraintLayout stickerContentLayout;

  @NonNull
  public final ImageButton stickerMoreButton;

  @NonNull
  public final TextView stickerNoContent;

  @NonNull
  public final TextView stickerTitle;

  @NonNull
  public final StickerGridLayout stickersLayout;

  /**
   * Holds the ToolbarBinding of the include under R.id.toolbar, not a Toolbar view; the plain
   * Toolbar view on this screen is bottomToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private StickersBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout appBusyLayout,
      @NonNull Toolbar bottomToolbar, @NonNull BottomAppBarBinding overlayBinding,
      @NonNull ConstraintLayout stickerContentLayout, @NonNull ImageButton stickerMoreButton,
      @NonNull TextView stickerNoContent, @NonNull TextView stickerTitle,
      @NonNull StickerGridLayout stickersLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusyLayout = appBusyLayout;
    this.bottomToolbar = bottomToolbar;
    this.overlayBinding = overlayBinding;
    this.stickerContentLayout = stickerContentLayout;
    this.stickerMoreButton = stickerMoreButton;
    this.stickerNoContent = stickerNoContent;
    this.stickerTitle = stickerTitle;
    this.stickersLayout = stickersLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root. parent, if given, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_busy;
      // The id is app_busy while the field is appBusyLayout; the view must resolve to a
      // FrameLayout.
      FrameLayout appBusyLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBusyLayout == null) {
        break missingId;
      }

      id = R.id.bottomToolbar;
      Toolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      BottomAppBarBinding overlayBinding = BottomAppBarBinding.bind(overlayView);

      // the content layout is the root view itself
      ConstraintLayout stickerContentLayout = (ConstraintLayout) rootView;

      // The root was cast just above without a lookup, since findChildViewById searches only
      // inside rootView's children; lookups resume here with sticker_more_button.
      id = R.id.sticker_more_button;
      ImageButton stickerMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerMoreButton == null) {
        break missingId;
      }

      id = R.id.sticker_no_content;
      TextView stickerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (stickerNoContent == null) {
        break missingId;
      }

      id = R.id.sticker_title;
      TextView stickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerTitle == null) {
        break missingId;
      }

      id = R.id.stickers_layout;
      StickerGridLayout stickersLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickersLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the field keeps only its ToolbarBinding; a missing toolbar
      // include still reports R.id.toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // toolbarBinding, not the raw toolbar view, goes into the toolbar field.
      return new StickersBinding((ConstraintLayout) rootView, appBusyLayout, bottomToolbar,
          overlayBinding, stickerContentLayout, stickerMoreButton, stickerNoContent, stickerTitle,
          stickersLayout, toolbarBinding);
    }
    // id names the first view that was not found, for example "it.galvenex:id/sticker_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
