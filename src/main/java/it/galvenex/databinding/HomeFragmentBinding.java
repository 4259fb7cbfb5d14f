/*
 * Gives the home screen typed access to its app bar, toolbar buttons, notification views, progress
 * layout and the ExoPlayerRecyclerView list, all held under a FrameLayout root. A caller either
 * inflates R.layout.fragment_home through inflate, which then calls bind, or passes an already
 * inflated root straight to bind. bind looks up all fourteen child views by id in a fixed order
 * and constructs the binding only when every lookup succeeds. The first missing view aborts the
 * lookup with an exception naming it. Every field is final, so the binding never refreshes after
 * creation.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;
import it.galvenex.sl.views.dismissable.DismissableLayout;
import it.galvenex.sl.views.dismissable.ExoPlayerRecyclerView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton homeAccountButton;

  @NonNull
  public final ImageView homeLogoImageView;

  @NonNull
  public final DismissableLayout homeNoSizesSelected;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final CardView notificationsMarker;

  /**
   * Held as a plain ConstraintLayout, not wrapped in a nested binding as the catalogue screen's
   * progress layout is, so its children need their own lookups.
   */
  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final ExoPlayerRecyclerView recyclerView;

  @NonNull
  public final ImageButton storeBagButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Every argument arrives already null-checked by bind, which is the only caller since the
   * constructor is private.
   */
  private HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton chatFloatingButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageButton homeAccountButton, @NonNull ImageView homeLogoImageView,
      @NonNull DismissableLayout homeNoSizesSelected, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationTitle, @NonNull CardView notificationsMarker,
      @NonNull ConstraintLayout progressBarLayout, @NonNull ExoPlayerRecyclerView recyclerView,
      @NonNull ImageButton storeBagButton, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatFloatingButton = chatFloatingButton;
    this.contentLayout = contentLayout;
    this.homeAccountButton = homeAccountButton;
    this.homeLogoImageView = homeLogoImageView;
    this.homeNoSizesSelected = homeNoSizesSelected;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
    this.notificationsMarker = notificationsMarker;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.storeBagButton = storeBagButton;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent, which bind needs.
    // When attachToParent is true the root is added manually, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Lookups stop at the first failure: if app_bar_layout is missing, no later id is checked,
      // and the exception names app_bar_layout even when others are absent too.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.home_account_button;
      ImageButton homeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountButton == null) {
        break missingId;
      }

      id = R.id.home_logo_image_view;
      ImageView homeLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoImageView == null) {
        break missingId;
      }

      id = R.id.home_no_sizes_selected;
      DismissableLayout homeNoSizesSelected = ViewBindings.findChildViewById(rootView, id);
      if (homeNoSizesSelected == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notifications_marker;
      CardView notificationsMarker = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMarker == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // ExoPlayerRecyclerView is requested by its exact type. A view of another class under
      // recycler_view would fail at the assignment with ClassCastException rather than at the null
      // check.
      ExoPlayerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.store_bag_button;
      ImageButton storeBagButton = ViewBindings.findChildViewById(rootView, id);
      if (storeBagButton == null) {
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

      // Reached only when all fourteen lookups returned non-null views; the cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new HomeFragmentBinding((FrameLayout) rootView, appBarLayout, chatFloatingButton,
          contentLayout, homeAccountButton, homeLogoImageView, homeNoSizesSelected, notificationIcon,
          notificationTitle, notificationsMarker, progressBarLayout, recyclerView, storeBagButton,
          toolbar, toolbarContainer);
    }
    // The message carries the full resource name, for example "it.galvenex:id/toolbar_container",
    // to point at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
