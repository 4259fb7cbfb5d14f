/*
 * Binds fragment_wallpaper, whose root is a ConstraintLayout, into typed fields for a wrapped
 * toolbar, an app bar, an indeterminate progress bar, an inner wallpaper layout and a recycler
 * view. inflate builds the tree and calls bind, which casts the root first and then looks up each
 * child id in order, wrapping the toolbar view through ToolbarBackBinding.bind. Any missing id
 * throws a NullPointerException that names it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;

public final class WallpaperBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * This is the same object as rootView, because bind passes the single cast root for both the
   * rootView and rootLayout parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final ConstraintLayout wallpaperLayout;

  @NonNull
  private final ConstraintLayout rootView;

  private WallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ToolbarBackBinding toolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull ProgressBar indeterminateBar, @NonNull ConstraintLayout wallpaperLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.indeterminateBar = indeterminateBar;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets parent's layout params. It
    // is added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing id is checked. It needs no lookup of its own.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as its view is found, so it is built even when a
      // later lookup then fails.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.wallpaper_app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.wallpaper_layout;
      ConstraintLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Constructor arguments come in lookup order, not in the order the fields are declared.
      return new WallpaperBinding((ConstraintLayout) rootView, root, binding_toolbar, appBarLayout,
          indeterminateBar, wallpaperLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
