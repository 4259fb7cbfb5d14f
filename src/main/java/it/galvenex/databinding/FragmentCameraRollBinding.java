/*
 * Binds fragment_camera_roll, whose nine required children are resolved by ID into typed fields.
 * inflate always inflates detached and attaches by hand, then passes the root to bind. bind
 * resolves the IDs one by one in a fixed order and builds the binding only when all nine were
 * found; otherwise it throws NullPointerException carrying the first absent ID. The root must be a
 * ConstraintLayout, which is enforced by a cast at construction time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentCameraRollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonArea;

  /**
   * Several field names differ from their layout IDs. This one is looked up by
   * camera_roll_bar_layout, and each field's ID appears at its lookup in bind.
   */
  @NonNull
  public final AppBarLayout cameraRollBar;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as SlButton. The generic lookup returns whatever view carries cameraRollCompletedButton,
   * so a view of another class under that ID fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final SlButton completedButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up by max_items_select_label, not by a name matching the field.
   */
  @NonNull
  public final TextView maxItemsLabel;

  @NonNull
  public final ConstraintLayout selectionLimit;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private FragmentCameraRollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonArea, @NonNull AppBarLayout cameraRollBar,
      @NonNull ImageButton closeButton, @NonNull SlButton completedButton,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView maxItemsLabel,
      @NonNull ConstraintLayout selectionLimit, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.cameraRollBar = cameraRollBar;
    this.closeButton = closeButton;
    this.completedButton = completedButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.maxItemsLabel = maxItemsLabel;
    this.selectionLimit = selectionLimit;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false; otherwise parent.addView throws
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentCameraRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraRollBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that
    // lookup's ID, so each call reports only one missing view. Example: if both
    // camera_roll_toolbar and selection_limit are absent, the message names camera_roll_toolbar.
    missingId: {
      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.camera_roll_bar_layout;
      AppBarLayout cameraRollBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollBar == null) {
        break missingId;
      }

      id = R.id.camera_roll_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cameraRollCompletedButton;
      SlButton completedButton = ViewBindings.findChildViewById(rootView, id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.camera_roll_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.camera_roll_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.max_items_select_label;
      TextView maxItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxItemsLabel == null) {
        break missingId;
      }

      id = R.id.selection_limit;
      ConstraintLayout selectionLimit = ViewBindings.findChildViewById(rootView, id);
      if (selectionLimit == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Because the root is cast only here, a wrong root type is noticed only after all nine
      // lookups pass.
      return new FragmentCameraRollBinding((ConstraintLayout) rootView, buttonArea, cameraRollBar,
          closeButton, completedButton, recyclerView, toolbar, maxItemsLabel, selectionLimit,
          toolbarContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
