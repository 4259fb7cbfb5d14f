/*
 * Gives typed access to the fragment_select_size layout, whose root is a BlurView. inflate builds
 * the view tree and passes its root to bind. bind takes the root itself as blurView, finds ten
 * child views by id, wraps the included toolbar in a ToolbarSkipBinding, and returns them
 * together. Lookups run in a fixed order, and the first missing id ends bind with an exception
 * that gives that id's resource name. The root needs no id lookup, so it can never be the reported
 * missing view.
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

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentSelectSizeBinding implements ViewBinding {

  /**
   * Holds the same object as blurView, because bind passes the root view for both.
   */
  @NonNull
  private final BlurView rootView;

  /**
   * Not looked up by id: bind casts rootView and uses it here, so this field and getRoot return
   * one view.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final FrameLayout indeterminateBar;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final Button productDetailsSizesAvailabilitySizeGuideButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SlButton is the project's own button type; the lookup for R.id.save_button returns it as that
   * type.
   */
  @NonNull
  public final SlButton saveButton;

  @NonNull
  public final TextView sizeNoContentAvailable;

  /**
   * Holds a nested binding, built by ToolbarSkipBinding.bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarSkipBinding toolbar;

  @NonNull
  public final TextView tryOnSizeSelectionTitle;

  private FragmentSelectSizeBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
      @NonNull View divider, @NonNull ConstraintLayout footer,
      @NonNull FrameLayout indeterminateBar, @NonNull ConstraintLayout infoContainer,
      @NonNull Button productDetailsSizesAvailabilitySizeGuideButton,
      @NonNull RecyclerView recyclerView, @NonNull SlButton saveButton,
      @NonNull TextView sizeNoContentAvailable, @NonNull ToolbarSkipBinding toolbar,
      @NonNull TextView tryOnSizeSelectionTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.divider = divider;
    this.footer = footer;
    this.indeterminateBar = indeterminateBar;
    this.infoContainer = infoContainer;
    this.productDetailsSizesAvailabilitySizeGuideButton =
        productDetailsSizesAvailabilitySizeGuideButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.sizeNoContentAvailable = sizeNoContentAvailable;
    this.toolbar = toolbar;
    this.tryOnSizeSelectionTitle = tryOnSizeSelectionTitle;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentSelectSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while the
    // add stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_select_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Set before any id is assigned and never null-checked. A root that is not a BlurView throws
      // a ClassCastException here rather than reaching the missing-id message.
      BlurView blurView = (BlurView) rootView;

      // From here each lookup sets id first, so a break always reports the view being sought. For
      // example, a missing footer breaks with id equal to R.id.footer, after divider has passed.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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
      Button productDetailsSizesAvailabilitySizeGuideButton =
          ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSizesAvailabilitySizeGuideButton == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      id = R.id.try_on_size_selection_title;
      TextView tryOnSizeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryOnSizeSelectionTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the root and blurView arguments are the
      // same object.
      return new FragmentSelectSizeBinding((BlurView) rootView, blurView, divider, footer,
          indeterminateBar, infoContainer, productDetailsSizesAvailabilitySizeGuideButton,
          recyclerView, saveButton, sizeNoContentAvailable, binding_toolbar, tryOnSizeSelectionTitle);
    }
    // The break target: the int id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
