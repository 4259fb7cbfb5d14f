/*
 * Holds typed references to the views of a bottom bar layout so callers do not repeat id lookups.
 * The only entry point is bind, which takes a root that is already inflated, resolves each child
 * by id in a fixed order and passes them to the private constructor. There is no inflate method,
 * so the caller must inflate the layout first. Every field is final and set once, so an instance
 * always reflects the tree it was bound to.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class BottomAppBarBinding implements ViewBinding {
  /**
   * This is the same object as contentFrame, and getRoot returns it.
   */
  private final FrameLayout root;

  public final CoordinatorLayout bottomAppBarLayout;

  public final FrameLayout contentFrame;

  public final Button layoutTypeButton;

  public final ImageButton moreButton;

  public final Toolbar bottomToolbar;

  public final Button chatButton;

  private BottomAppBarBinding(FrameLayout rootView,
      CoordinatorLayout bottomAppBarLayout, FrameLayout contentFrame,
      Button layoutTypeButton, ImageButton moreButton, Toolbar bottomToolbar,
      Button chatButton) {
    this.root = rootView;
    this.bottomAppBarLayout = bottomAppBarLayout;
    this.contentFrame = contentFrame;
    this.layoutTypeButton = layoutTypeButton;
    this.moreButton = moreButton;
    this.bottomToolbar = bottomToolbar;
    this.chatButton = chatButton;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static BottomAppBarBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.bottom_app_bar_layout;
      CoordinatorLayout bottomAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarLayout == null) {
        break missingId;
      }

      // The content frame is the root itself, not a child, so it is cast rather than looked up. A
      // root that is not a FrameLayout throws ClassCastException here, before the later lookups
      // run.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.layout_type;
      Button layoutTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.sticker_overlay_bottom_toolbar;
      Toolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.view_chat;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      return new BottomAppBarBinding((FrameLayout) rootView, bottomAppBarLayout, contentFrame,
          layoutTypeButton, moreButton, bottomToolbar, chatButton);
    }
    // id still holds the first lookup that failed, so only that view is reported and later ids are
    // never checked. For example, a missing more button gives a message ending in id/more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
