/*
 * Binds fragment_share_loves_images: a ConstraintLayout root with an AppBarLayout, a Toolbar, a
 * close ImageButton, a header TextView, an indeterminate ProgressBar, a RecyclerView and an
 * SlButton. inflate builds the tree and hands it to bind. bind looks up the seven children one by
 * one and returns a binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class ShareLovesImagesBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView headerTitle;

  /**
   * Typed as the androidx appcompat Toolbar, so the view with id looks_toolbar must be that class
   * or a subclass.
   */
  @NonNull
  public final Toolbar looksToolbar;

  @NonNull
  public final ProgressBar loveWallIndeterminateBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlButton shareButton;

  private ShareLovesImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton closeButton,
      @NonNull TextView headerTitle, @NonNull Toolbar looksToolbar,
      @NonNull ProgressBar loveWallIndeterminateBar, @NonNull RecyclerView recyclerView,
      @NonNull SlButton shareButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.headerTitle = headerTitle;
    this.looksToolbar = looksToolbar;
    this.loveWallIndeterminateBar = loveWallIndeterminateBar;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLovesImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns this layout's own root while the parent still supplies
    // layout params. attachToParent true requires a non-null parent, since the root is added by
    // hand.
    View root = inflater.inflate(R.layout.fragment_share_loves_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLovesImagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each child is searched for at any depth below the root, so a view nested inside another
      // child, such as the AppBarLayout, would be found the same way as a direct child.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.looks_toolbar;
      // The result is cast at the assignment, so a view with this id but of another class throws
      // ClassCastException instead of the missing-id message.
      Toolbar looksToolbar = ViewBindings.findChildViewById(rootView, id);
      if (looksToolbar == null) {
        break missingId;
      }

      id = R.id.love_wall_indeterminate_bar;
      ProgressBar loveWallIndeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (loveWallIndeterminateBar == null) {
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

      return new ShareLovesImagesBinding((ConstraintLayout) rootView, appBarLayout, closeButton,
          headerTitle, looksToolbar, loveWallIndeterminateBar, recyclerView, shareButton);
    }
    // Resolves id to its full resource name (package, type and entry), so the message identifies
    // the missing child. getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
