/*
 * Binds the self artist collaboration screen: top and bottom toolbars, a back button and a more
 * button, a title, an empty-state text, the list RecyclerView and an included overlay. inflate
 * creates the tree from R.layout.fragment_self_artist_collaboration and delegates to bind; bind
 * may also be called directly on a root inflated elsewhere. bind checks all eleven ids in
 * declaration order and wraps the overlay in BottomAppBarOverlayBinding. It builds the instance
 * only when nothing is missing, and the resulting fields never change.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;

public final class SelfArtistCollaborationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Toolbar bottomToolbar;

  /**
   * Binding of the layout found under R.id.overlay_view; the field name differs from that id, so
   * look for overlay_view in the layout.
   */
  @NonNull
  public final BottomAppBarOverlayBinding overlayBinding;

  /**
   * A CoordinatorLayout found below the ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout selfArtistCollabLayout;

  @NonNull
  public final ImageButton selfArtistCollabMoreButton;

  @NonNull
  public final TextView selfArtistCollabNoContent;

  @NonNull
  public final RecyclerView selfArtistCollabRecyclerView;

  @NonNull
  public final TextView selfArtistCollabTitle;

  /**
   * Top toolbar, distinct from bottomToolbar; both are typed as the androidx.appcompat Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Private, so bind is the only path in and every argument has passed its null check.
   */
  private SelfArtistCollaborationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull Toolbar bottomToolbar, @NonNull BottomAppBarOverlayBinding overlayBinding,
      @NonNull CoordinatorLayout selfArtistCollabLayout,
      @NonNull ImageButton selfArtistCollabMoreButton, @NonNull TextView selfArtistCollabNoContent,
      @NonNull RecyclerView selfArtistCollabRecyclerView, @NonNull TextView selfArtistCollabTitle,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.bottomToolbar = bottomToolbar;
    this.overlayBinding = overlayBinding;
    this.selfArtistCollabLayout = selfArtistCollabLayout;
    this.selfArtistCollabMoreButton = selfArtistCollabMoreButton;
    this.selfArtistCollabNoContent = selfArtistCollabNoContent;
    this.selfArtistCollabRecyclerView = selfArtistCollabRecyclerView;
    this.selfArtistCollabTitle = selfArtistCollabTitle;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to bind, not any of the looked-up children.
    return rootView;
  }

  @NonNull
  public static SelfArtistCollaborationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. attachToRoot stays false and the
    // optional addView below attaches the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_self_artist_collaboration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfArtistCollaborationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Each break skips the constructor and jumps past the labeled block, with id still holding
        // the failed lookup.
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar;
      Toolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      // Looked up as a plain View because only its nested binding is stored; the bind call comes
      // after the null check, so it never receives null.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      BottomAppBarOverlayBinding overlayBinding = BottomAppBarOverlayBinding.bind(overlayView);

      id = R.id.self_artist_collab_layout;
      CoordinatorLayout selfArtistCollabLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabLayout == null) {
        break missingId;
      }

      id = R.id.self_artist_collab_more_button;
      ImageButton selfArtistCollabMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabMoreButton == null) {
        break missingId;
      }

      id = R.id.self_artist_collab_no_content;
      TextView selfArtistCollabNoContent = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabNoContent == null) {
        break missingId;
      }

      id = R.id.self_artist_collab_recycler_view;
      RecyclerView selfArtistCollabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabRecyclerView == null) {
        break missingId;
      }

      id = R.id.self_artist_collab_title;
      TextView selfArtistCollabTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; reaching this line means
      // all eleven lookups succeeded.
      return new SelfArtistCollaborationBinding((ConstraintLayout) rootView, appBarLayout,
          backButton, bottomToolbar, overlayBinding, selfArtistCollabLayout,
          selfArtistCollabMoreButton, selfArtistCollabNoContent, selfArtistCollabRecyclerView,
          selfArtistCollabTitle, toolbar, toolbarContainer);
    }
    // Reached only by a break, so id is the view that was not found. Its full name looks like
    // "it.galvenex:id/back_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
