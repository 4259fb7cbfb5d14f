/*
 * Gives typed access to the views of the fragment_explore_main layout, so callers need no
 * findViewById calls of their own. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by id, wraps the two included layouts (app_busy and toolbar) in their
 * own binding objects, and returns one holder whose fields never change. If a required child is
 * absent, bind stops at the first missing one in lookup order and throws an exception that gives
 * that id's resource name.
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

public final class FragmentExploreMainBinding implements ViewBinding {

  /**
   * Private and reachable only through getRoot, which returns the view a fragment would use as its
   * content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, because bind passes the app_busy view through
   * AppBusyBinding.bind.
   */
  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final TextView fragmentExploreMainTitleTv;

  @NonNull
  public final RecyclerView navigationMainRecyclerView;

  /**
   * Also a nested binding: bind wraps the view found under R.id.toolbar with
   * AccountToolbarBinding.bind.
   */
  @NonNull
  public final AccountToolbarBinding toolbar;

  private FragmentExploreMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull ImageButton chatFloatingButton,
      @NonNull TextView fragmentExploreMainTitleTv,
      @NonNull RecyclerView navigationMainRecyclerView,
      @NonNull AccountToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.chatFloatingButton = chatFloatingButton;
    this.fragmentExploreMainTitleTv = fragmentExploreMainTitleTv;
    this.navigationMainRecyclerView = navigationMainRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentExploreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach set to false, so it can use the parent's layout params
    // for the root; adding the view to the parent is left to the next step.
    View root = inflater.inflate(R.layout.fragment_explore_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still names the view
    // that was not found. For example, if app_busy is found but chat_floating_button is not, the
    // message names chat_floating_button.
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.fragment_explore_main_title_tv;
      TextView fragmentExploreMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreMainTitleTv == null) {
        break missingId;
      }

      id = R.id.navigation_main_recycler_view;
      RecyclerView navigationMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navigationMainRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AccountToolbarBinding binding_toolbar = AccountToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new FragmentExploreMainBinding((ConstraintLayout) rootView, binding_appBusy,
          chatFloatingButton, fragmentExploreMainTitleTv, navigationMainRecyclerView,
          binding_toolbar);
    }
    // Reached only through a break; the raw int id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
