/*
 * Binds the create-a-look screen: the root, fifteen direct child views and one included sub-layout
 * that gets its own binding. inflate inflates the layout and delegates to bind. bind looks up
 * every child by ID in declaration order, wraps the app_busy view with AppBusyFrameBinding.bind
 * and constructs the instance only when every lookup succeeds. The first missing ID ends the
 * process with an exception that names that resource, so no caller ever sees a binding with null
 * fields.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

/**
 * Binding per il layout fragment_create_a_look.
 */
public final class CreateLookFragmentBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to ConstraintLayout, and getRoot returns it.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding of the included app_busy layout rather than a plain view; its children are reached
   * through this object.
   */
  public final AppBusyFrameBinding appBusy;

  public final ConstraintLayout buttonArea;

  public final SlButton createLookApplyButton;

  public final ImageButton createLookBackButton;

  public final SlButton createLookDeleteButton;

  public final TextView createLookDeleteLabel;

  public final SlButton createLookEditButton;

  public final TextView createLookEmptyLabel;

  public final TextView createLookMoveLabel;

  public final RecyclerView createLookProductRecyclerview;

  public final ConstraintLayout createLookProductsContainer;

  public final SlButton createLookSaveButton;

  public final Toolbar createLookToolbar;

  public final ConstraintLayout panelDraggableView;

  /**
   * Typed as SlidingUpPanelLayout, so the layout must use that class at sliding_layout or bind
   * fails with ClassCastException.
   */
  public final SlidingUpPanelLayout slidingLayout;

  public final FrameLayout sourceContainer;

  /**
   * Private, so every instance comes from bind, after all sixteen references have been checked for
   * null.
   */
  private CreateLookFragmentBinding(
      ConstraintLayout rootView,
      AppBusyFrameBinding appBusy,
      ConstraintLayout buttonArea,
      SlButton createLookApplyButton,
      ImageButton createLookBackButton,
      SlButton createLookDeleteButton,
      TextView createLookDeleteLabel,
      SlButton createLookEditButton,
      TextView createLookEmptyLabel,
      TextView createLookMoveLabel,
      RecyclerView createLookProductRecyclerview,
      ConstraintLayout createLookProductsContainer,
      SlButton createLookSaveButton,
      Toolbar createLookToolbar,
      ConstraintLayout panelDraggableView,
      SlidingUpPanelLayout slidingLayout,
      FrameLayout sourceContainer) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.buttonArea = buttonArea;
    this.createLookApplyButton = createLookApplyButton;
    this.createLookBackButton = createLookBackButton;
    this.createLookDeleteButton = createLookDeleteButton;
    this.createLookDeleteLabel = createLookDeleteLabel;
    this.createLookEditButton = createLookEditButton;
    this.createLookEmptyLabel = createLookEmptyLabel;
    this.createLookMoveLabel = createLookMoveLabel;
    this.createLookProductRecyclerview = createLookProductRecyclerview;
    this.createLookProductsContainer = createLookProductsContainer;
    this.createLookSaveButton = createLookSaveButton;
    this.createLookToolbar = createLookToolbar;
    this.panelDraggableView = panelDraggableView;
    this.slidingLayout = slidingLayout;
    this.sourceContainer = sourceContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CreateLookFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and the inflated root is
    // returned instead of the parent.
    View root = inflater.inflate(R.layout.fragment_create_a_look, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateLookFragmentBinding bind(View rootView) {
    // Holds the ID currently being looked up, so the error path names the exact view that was
    // missing.
    int id;
    // Every failed lookup breaks to the throw below; the only way out of the block without an
    // exception is the return.
    missingId: {
      id = R.id.app_busy;
      // Looked up as a plain View because its concrete type is left to the nested binding.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a later failure discards it
      // along with everything else.
      AppBusyFrameBinding binding_appBusy = AppBusyFrameBinding.bind(appBusy);

      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.create_look_apply_button;
      SlButton createLookApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (createLookApplyButton == null) {
        break missingId;
      }

      id = R.id.create_look_back_button;
      ImageButton createLookBackButton = ViewBindings.findChildViewById(rootView, id);
      if (createLookBackButton == null) {
        break missingId;
      }

      id = R.id.create_look_delete_button;
      SlButton createLookDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (createLookDeleteButton == null) {
        break missingId;
      }

      id = R.id.create_look_delete_label;
      TextView createLookDeleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLookDeleteLabel == null) {
        break missingId;
      }

      id = R.id.create_look_edit_button;
      SlButton createLookEditButton = ViewBindings.findChildViewById(rootView, id);
      if (createLookEditButton == null) {
        break missingId;
      }

      id = R.id.create_look_empty_label;
      TextView createLookEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLookEmptyLabel == null) {
        break missingId;
      }

      id = R.id.create_look_move_label;
      TextView createLookMoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLookMoveLabel == null) {
        break missingId;
      }

      id = R.id.create_look_product_recyclerview;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // ID.
      RecyclerView createLookProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (createLookProductRecyclerview == null) {
        break missingId;
      }

      id = R.id.create_look_products_container;
      ConstraintLayout createLookProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (createLookProductsContainer == null) {
        break missingId;
      }

      id = R.id.create_look_save_button;
      SlButton createLookSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (createLookSaveButton == null) {
        break missingId;
      }

      id = R.id.create_look_toolbar;
      Toolbar createLookToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createLookToolbar == null) {
        break missingId;
      }

      id = R.id.panel_draggable_view;
      ConstraintLayout panelDraggableView = ViewBindings.findChildViewById(rootView, id);
      if (panelDraggableView == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.source_container;
      FrameLayout sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CreateLookFragmentBinding((ConstraintLayout) rootView, binding_appBusy,
          buttonArea, createLookApplyButton, createLookBackButton, createLookDeleteButton,
          createLookDeleteLabel, createLookEditButton, createLookEmptyLabel, createLookMoveLabel,
          createLookProductRecyclerview, createLookProductsContainer, createLookSaveButton,
          createLookToolbar, panelDraggableView, slidingLayout, sourceContainer);
    }
    // Converts the ID to its full resource name, so a missing source_container gives a message
    // ending in ":id/source_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so callers can use every field without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
