/*
 * Gives typed, non-null access to the views of the fragment_home_looks layout, whose root is a
 * BlurView. inflate builds the view tree detached from any parent, optionally adds it to the
 * parent, and passes the root to bind. bind looks up each required child by id in a fixed order,
 * and either returns a fully populated instance or throws for the first id it cannot find. Fields
 * are assigned once in the private constructor, so an instance comes only from inflate or bind and
 * never changes the views it points to.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;

public final class FragmentHomeLooksBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final ImageButton lookMoreButton;

  @NonNull
  public final TextView lookNoContent;

  @NonNull
  public final TextView lookTitleTextView;

  @NonNull
  public final AppBarLayout looksAppBarLayout;

  @NonNull
  public final ImageButton looksBackButton;

  @NonNull
  public final BottomAppBar looksBottomBar;

  @NonNull
  public final Toolbar looksBottomToolbar;

  @NonNull
  public final CoordinatorLayout looksLayout;

  @NonNull
  public final ProgressBar looksProgressBar;

  @NonNull
  public final RecyclerView looksRecyclerView;

  @NonNull
  public final Toolbar looksToolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Private: bind is the only caller, so every argument has been checked non-null before it is
   * stored.
   */
  private FragmentHomeLooksBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
      @NonNull ImageButton chatFloatingButton, @NonNull ImageButton lookMoreButton,
      @NonNull TextView lookNoContent, @NonNull TextView lookTitleTextView,
      @NonNull AppBarLayout looksAppBarLayout, @NonNull ImageButton looksBackButton,
      @NonNull BottomAppBar looksBottomBar, @NonNull Toolbar looksBottomToolbar,
      @NonNull CoordinatorLayout looksLayout, @NonNull ProgressBar looksProgressBar,
      @NonNull RecyclerView looksRecyclerView, @NonNull Toolbar looksToolbar,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.chatFloatingButton = chatFloatingButton;
    this.lookMoreButton = lookMoreButton;
    this.lookNoContent = lookNoContent;
    this.lookTitleTextView = lookTitleTextView;
    this.looksAppBarLayout = looksAppBarLayout;
    this.looksBackButton = looksBackButton;
    this.looksBottomBar = looksBottomBar;
    this.looksBottomToolbar = looksBottomToolbar;
    this.looksLayout = looksLayout;
    this.looksProgressBar = looksProgressBar;
    this.looksRecyclerView = looksRecyclerView;
    this.looksToolbar = looksToolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; with attachToParent true the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeLooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated layout
    // itself, which bind needs as its starting point; passing parent still lets the inflater build
    // layout params from it.
    View root = inflater.inflate(R.layout.fragment_home_looks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a BlurView, otherwise the first cast throws ClassCastException before
   * any lookup runs.
   */
  @NonNull
  public static FragmentHomeLooksBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    // The block ends only through the return or a break, so the code after it runs solely when a
    // view was missing.
    missingId: {
      // The root stands in for blurView without a lookup, so this step never sets id and can't be
      // the one named in an error.
      BlurView blurView = (BlurView) rootView;

      id = R.id.chat_floating_button;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with ClassCastException instead of breaking out.
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.look_more_button;
      ImageButton lookMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreButton == null) {
        break missingId;
      }

      id = R.id.look_no_content;
      TextView lookNoContent = ViewBindings.findChildViewById(rootView, id);
      if (lookNoContent == null) {
        break missingId;
      }

      id = R.id.look_title_text_view;
      TextView lookTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookTitleTextView == null) {
        break missingId;
      }

      id = R.id.looks_app_bar_layout;
      AppBarLayout looksAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (looksAppBarLayout == null) {
        break missingId;
      }

      id = R.id.looks_back_button;
      ImageButton looksBackButton = ViewBindings.findChildViewById(rootView, id);
      if (looksBackButton == null) {
        break missingId;
      }

      id = R.id.looks_bottom_bar;
      BottomAppBar looksBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (looksBottomBar == null) {
        break missingId;
      }

      id = R.id.looks_bottom_toolbar;
      Toolbar looksBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (looksBottomToolbar == null) {
        break missingId;
      }

      id = R.id.looks_layout;
      CoordinatorLayout looksLayout = ViewBindings.findChildViewById(rootView, id);
      if (looksLayout == null) {
        break missingId;
      }

      id = R.id.looks_progress_bar;
      ProgressBar looksProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (looksProgressBar == null) {
        break missingId;
      }

      id = R.id.looks_recycler_view;
      RecyclerView looksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (looksRecyclerView == null) {
        break missingId;
      }

      id = R.id.looks_toolbar;
      Toolbar looksToolbar = ViewBindings.findChildViewById(rootView, id);
      if (looksToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only after all 13 lookups returned views; the root is cast again for rootView,
      // which succeeds because the same cast already passed for blurView.
      return new FragmentHomeLooksBinding((BlurView) rootView, blurView, chatFloatingButton,
          lookMoreButton, lookNoContent, lookTitleTextView, looksAppBarLayout, looksBackButton,
          looksBottomBar, looksBottomToolbar, looksLayout, looksProgressBar, looksRecyclerView,
          looksToolbar, toolbarContainer);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing
    // looks_toolbar gives a name ending in id/looks_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a broken layout reaches whoever called bind or inflate as this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
