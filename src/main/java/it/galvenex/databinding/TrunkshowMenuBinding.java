/*
 * Gives typed, final references to a screen layout with a busy overlay and a toolbar, each wrapped
 * in a nested binding, plus a custom bottom navigation, a floating chat button, a description, an
 * events RecyclerView and a title. inflate builds the layout detached, optionally attaches it, and
 * passes the root to bind. bind checks IDs in alphabetical order, binding each include as soon as
 * it is found. It throws naming the first missing ID.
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
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public final class TrunkshowMenuBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyBinding appBusy;

  /**
   * SLBottomNavigation is the app's own view type; the assignment in bind throws
   * ClassCastException if the view with this ID is of another type.
   */
  @NonNull
  public final SLBottomNavigation bottomNavigation;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final TextView eventsDescription;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final TextView fragmentTrunkshowMainTitle;

  /**
   * Nested holder for the included toolbar; its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private TrunkshowMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull SLBottomNavigation bottomNavigation,
      @NonNull ImageButton chatFloatingButton, @NonNull TextView eventsDescription,
      @NonNull RecyclerView eventsRecyclerView, @NonNull TextView fragmentTrunkshowMainTitle,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.bottomNavigation = bottomNavigation;
    this.chatFloatingButton = chatFloatingButton;
    this.eventsDescription = eventsDescription;
    this.eventsRecyclerView = eventsRecyclerView;
    this.fragmentTrunkshowMainTitle = fragmentTrunkshowMainTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrunkshowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the screen root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_trunkshow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrunkshowMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This screen wraps app_busy in AppBusyBinding, not the AppBusyProgressBinding used by the
      // streaming binding. The included layout must match the binding class chosen here.
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.bottom_navigation;
      SLBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.events_description;
      TextView eventsDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventsDescription == null) {
        break missingId;
      }

      // Example of the ordering: with events_recycler_view and toolbar both absent, the error
      // names events_recycler_view.
      id = R.id.events_recycler_view;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_trunkshow_main_title;
      TextView fragmentTrunkshowMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrunkshowMainTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all six earlier lookups succeed, so a problem inside the toolbar shows up
      // only once those views are present.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Positional arguments must follow the constructor's parameter order; the root must be a
      // ConstraintLayout or the cast throws.
      return new TrunkshowMenuBinding((ConstraintLayout) rootView, binding_appBusy,
          bottomNavigation, chatFloatingButton, eventsDescription, eventsRecyclerView,
          fragmentTrunkshowMainTitle, binding_toolbar);
    }
    // Reached only by a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
