/*
 * Collects fourteen views of the fitting room layout into one object: toolbar, title, buttons, a
 * list, a paging progress bar, empty state views and a nested busy binding. inflate loads the
 * layout and calls bind. bind resolves the children in a fixed order and turns the app_busy view
 * into its own binding right after finding it. It builds the object only after every check passes.
 * The first absent child stops the process with an exception that names its id, so no field is
 * ever null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FittingRoomBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * This holds a nested binding rather than a view, so callers reach the views inside app_busy
   * through that binding's fields.
   */
  public final AppBusyProgressBinding appBusy;

  public final ConstraintLayout buttonArea;

  public final ImageButton chatFloatingButton;

  public final SlButton createLookButton;

  public final ImageButton fittingRoomBackButton;

  public final ConstraintLayout fittingRoomContent;

  public final ConstraintLayout fittingRoomEmpty;

  public final TextView fittingRoomEmptyText;

  public final TextView generalInfoTitle;

  public final Toolbar generalInfoToolbar;

  public final ConstraintLayout headerLayout;

  public final ProgressBar nextPageLoading;

  public final RecyclerView fittingRoomRecyclerView;

  public final View separator;

  private FittingRoomBinding(ConstraintLayout rootView, AppBusyProgressBinding appBusy,
      ConstraintLayout buttonArea, ImageButton chatFloatingButton,
      SlButton createLookButton, ImageButton fittingRoomBackButton,
      ConstraintLayout fittingRoomContent, ConstraintLayout fittingRoomEmpty,
      TextView fittingRoomEmptyText, TextView generalInfoTitle,
      Toolbar generalInfoToolbar, ConstraintLayout headerLayout,
      ProgressBar nextPageLoading, RecyclerView fittingRoomRecyclerView,
      View separator) {
    this.root = rootView;
    this.appBusy = appBusy;
    this.buttonArea = buttonArea;
    this.chatFloatingButton = chatFloatingButton;
    this.createLookButton = createLookButton;
    this.fittingRoomBackButton = fittingRoomBackButton;
    this.fittingRoomContent = fittingRoomContent;
    this.fittingRoomEmpty = fittingRoomEmpty;
    this.fittingRoomEmptyText = fittingRoomEmptyText;
    this.generalInfoTitle = generalInfoTitle;
    this.generalInfoToolbar = generalInfoToolbar;
    this.headerLayout = headerLayout;
    this.nextPageLoading = nextPageLoading;
    this.fittingRoomRecyclerView = fittingRoomRecyclerView;
    this.separator = separator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FittingRoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true, the root is
    // added to the parent after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fitting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FittingRoomBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.app_busy;
      // The app_busy view is checked for null before it is passed on, because the nested bind
      // receives it as its own root.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so any exception it throws
      // surfaces before the later ids are checked.
      AppBusyProgressBinding binding_appBusy = AppBusyProgressBinding.bind(appBusy);

      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.create_look_button;
      // SlButton is resolved the same way as the platform widgets. The generic lookup takes its
      // type from the assignment, so a view of another class under this id fails with
      // ClassCastException.
      SlButton createLookButton = ViewBindings.findChildViewById(rootView, id);
      if (createLookButton == null) {
        break missingId;
      }

      id = R.id.fitting_room_back_button;
      ImageButton fittingRoomBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fittingRoomBackButton == null) {
        break missingId;
      }

      id = R.id.fitting_room_content;
      ConstraintLayout fittingRoomContent = ViewBindings.findChildViewById(rootView, id);
      if (fittingRoomContent == null) {
        break missingId;
      }

      id = R.id.fitting_room_empty;
      ConstraintLayout fittingRoomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fittingRoomEmpty == null) {
        break missingId;
      }

      id = R.id.fitting_room_empty_text;
      TextView fittingRoomEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (fittingRoomEmptyText == null) {
        break missingId;
      }

      id = R.id.fitting_room_general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.fitting_room_general_info_toolbar;
      Toolbar generalInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoToolbar == null) {
        break missingId;
      }

      id = R.id.fitting_room_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.fitting_room_next_page_loading;
      // Only presence in the tree matters here, not visibility, so a hidden progress bar is still
      // found.
      ProgressBar nextPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (nextPageLoading == null) {
        break missingId;
      }

      id = R.id.fitting_room_recycler_view;
      RecyclerView fittingRoomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fittingRoomRecyclerView == null) {
        break missingId;
      }

      id = R.id.fitting_room_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The arguments follow the constructor order, with the nested binding, not the raw app_busy
      // view, in second place.
      return new FittingRoomBinding((ConstraintLayout) rootView, binding_appBusy, buttonArea,
          chatFloatingButton, createLookButton, fittingRoomBackButton, fittingRoomContent,
          fittingRoomEmpty, fittingRoomEmptyText, generalInfoTitle, generalInfoToolbar,
          headerLayout, nextPageLoading, fittingRoomRecyclerView, separator);
    }
    // With fourteen checks, id tells which one failed. For example, an absent separator gives a
    // message ending in id/fitting_room_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
