/*
 * Binds the loaded-pictures love wall screen: the root, four direct child views and two included
 * sub-layouts that each get their own binding. The root is exposed both through getRoot and as the
 * container field. inflate inflates the layout and passes it to bind. bind checks every ID in
 * order and, instead of returning a partial instance, throws an exception naming the first missing
 * one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

/**
 * Binding per il layout fragment_love_wall_loaded_pictures.
 */
public final class LoveWallLoadedPicturesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SlButton addButton;

  public final AppBusyProgressBinding appBusy;

  public final ConstraintLayout buttonArea;

  /**
   * Same object as rootView; it is not looked up because the child search never matches the root
   * itself.
   */
  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final ToolbarBinding toolbar;

  private LoveWallLoadedPicturesBinding(
      ConstraintLayout rootView,
      SlButton addButton,
      AppBusyProgressBinding appBusy,
      ConstraintLayout buttonArea,
      ConstraintLayout container,
      RecyclerView recyclerView,
      TextView title,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appBusy = appBusy;
    this.buttonArea = buttonArea;
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoveWallLoadedPicturesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_love_wall_loaded_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoveWallLoadedPicturesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      SlButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // Wraps the included view before the remaining lookups; a later failure discards this
      // binding too.
      AppBusyProgressBinding binding_appBusy = AppBusyProgressBinding.bind(appBusy);

      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      // No null check is needed because the root always exists; only the cast can fail here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is exposed only through its nested binding, not as a raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only after every lookup has succeeded, so no field is null.
      return new LoveWallLoadedPicturesBinding((ConstraintLayout) rootView, addButton,
          binding_appBusy, buttonArea, container, recyclerView, title, binding_toolbar);
    }
    // Gives the full resource name of the ID that failed, so the message points straight to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
