/*
 * Gives typed access to the views of the try-on size selection screen, including a list, a save
 * button, a size guide button and a nested toolbar binding. inflate builds
 * R.layout.fragment_select_size_to_try_on and hands the root to bind. bind casts the root, looks
 * up nine children in order, wraps the toolbar view in its own ToolbarSkipBinding and builds the
 * instance. The first missing id ends bind with a NullPointerException naming it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class SelectSizeToTryOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root; it is the root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as a plain View, so any view class under divider_recycler passes the lookup.
   */
  @NonNull
  public final View dividerRecycler;

  @NonNull
  public final FrameLayout indeterminateBar;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final Button sizeGuideButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlButton saveButton;

  @NonNull
  public final TextView sizeNoContentAvailable;

  /**
   * Holds a nested binding built from the view with id toolbar, not that view itself; the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarSkipBinding toolbar;

  @NonNull
  public final TextView tryOnSizeSelectionTitle;

  private SelectSizeToTryOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View dividerRecycler,
      @NonNull FrameLayout indeterminateBar, @NonNull ConstraintLayout infoContainer,
      @NonNull Button sizeGuideButton, @NonNull RecyclerView recyclerView,
      @NonNull SlButton saveButton, @NonNull TextView sizeNoContentAvailable,
      @NonNull ToolbarSkipBinding toolbar, @NonNull TextView tryOnSizeSelectionTitle) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.dividerRecycler = dividerRecycler;
    this.indeterminateBar = indeterminateBar;
    this.infoContainer = infoContainer;
    this.sizeGuideButton = sizeGuideButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.sizeNoContentAvailable = sizeNoContentAvailable;
    this.toolbar = toolbar;
    this.tryOnSizeSelectionTitle = tryOnSizeSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectSizeToTryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_size_to_try_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSizeToTryOnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked. No null check is needed, since this is
      // rootView itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.divider_recycler;
      View dividerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecycler == null) {
        break missingId;
      }

      id = R.id.indeterminate_bar;
      FrameLayout indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.product_details_sizes_availability_size_guide_button;
      Button sizeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.size_no_content_available;
      TextView sizeNoContentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (sizeNoContentAvailable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it only serves as the root passed to ToolbarSkipBinding.bind
      // below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the title lookup, so any exception thrown by this nested bind reaches the
      // caller in place of this method's own message. If the title is missing afterwards, the
      // nested binding built here is dropped with the throw.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      id = R.id.try_on_size_selection_title;
      TextView tryOnSizeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryOnSizeSelectionTitle == null) {
        break missingId;
      }

      return new SelectSizeToTryOnBinding((ConstraintLayout) rootView, rootLayout, dividerRecycler,
          indeterminateBar, infoContainer, sizeGuideButton, recyclerView, saveButton,
          sizeNoContentAvailable, binding_toolbar, tryOnSizeSelectionTitle);
    }
    // id still names the failing lookup, for example R.id.save_button when the SlButton is absent,
    // and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
