/*
 * Holds the views of the share-images screen, whose root is a BlurView from the blurview library.
 * inflate builds the layout detached and passes the root to bind. bind finds the app bar, close
 * button, header title, toolbar, RecyclerView and share button by id, in that order, and throws a
 * NullPointerException naming the first one missing. The blurView field is the root itself, so
 * blurView and getRoot refer to the same view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class ShareImagesBinding implements ViewBinding {
  private final BlurView rootView;

  public final AppBarLayout appBarLayout;

  public final BlurView blurView;

  public final ImageButton closeButton;

  public final TextView headerTitle;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final SlButton shareButton;

  private ShareImagesBinding(BlurView rootView, AppBarLayout appBarLayout, BlurView blurView,
      ImageButton closeButton, TextView headerTitle, Toolbar toolbar, RecyclerView recyclerView,
      SlButton shareButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blurView = blurView;
    this.closeButton = closeButton;
    this.headerTitle = headerTitle;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
  }

  @Override
  public BlurView getRoot() {
    return rootView;
  }

  public static ShareImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies the layout params while attach stays off, so bind receives the screen's root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_share_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareImagesBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a BlurView fails here with
      // ClassCastException, before close_button is checked.
      BlurView blurView = (BlurView) rootView;

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The toolbar field is read from looks_toolbar, so renaming that id in the layout must be
      // matched here.
      id = R.id.looks_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      SlButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView is cast again to the same BlurView
      // already held in blurView.
      return new ShareImagesBinding((BlurView) rootView, appBarLayout, blurView, closeButton,
          headerTitle, toolbar, recyclerView, shareButton);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
