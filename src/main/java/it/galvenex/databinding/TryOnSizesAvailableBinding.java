/*
 * Binds the try-on sizes screen into one holder. The root is a BlurView, and the holder covers a
 * busy overlay, a size list, size-guide and save buttons, a no-content message, a selection title,
 * an info container, a footer, a divider and an included back toolbar. inflate builds the tree and
 * calls bind. bind looks up ten children in a fixed order, wraps the toolbar with
 * ToolbarBackBinding, and throws, naming the first ID it cannot find. The blurView field and
 * getRoot() return the same root object.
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

public final class TryOnSizesAvailableBinding implements ViewBinding {
  @NonNull
  private final BlurView root;

  @NonNull
  public final FrameLayout appBusy;

  /**
   * Same object as root: bind assigns both from the one rootView.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final RecyclerView sizesRecyclerView;

  @NonNull
  public final Button sizeGuideButton;

  @NonNull
  public final TextView sizeNoContentAvailable;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final ConstraintLayout tryOnSizeAvailableFooter;

  @NonNull
  public final SlButton saveButton;

  @NonNull
  public final TextView selectionTitle;

  private TryOnSizesAvailableBinding(@NonNull BlurView root, @NonNull FrameLayout appBusy,
      @NonNull BlurView blurView, @NonNull View divider, @NonNull ConstraintLayout infoContainer,
      @NonNull RecyclerView sizesRecyclerView, @NonNull Button sizeGuideButton,
      @NonNull TextView sizeNoContentAvailable, @NonNull ToolbarBackBinding toolbar,
      @NonNull ConstraintLayout tryOnSizeAvailableFooter, @NonNull SlButton saveButton,
      @NonNull TextView selectionTitle) {
    this.root = root;
    this.appBusy = appBusy;
    this.blurView = blurView;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.sizesRecyclerView = sizesRecyclerView;
    this.sizeGuideButton = sizeGuideButton;
    this.sizeNoContentAvailable = sizeNoContentAvailable;
    this.toolbar = toolbar;
    this.tryOnSizeAvailableFooter = tryOnSizeAvailableFooter;
    this.saveButton = saveButton;
    this.selectionTitle = selectionTitle;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return root;
  }

  @NonNull
  public static TryOnSizesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. That
    // case needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_try_on_sizes_availabile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryOnSizesAvailableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Views are checked in the order written, so when several are missing only the earliest is
    // named.
    missingId: {
      id = R.id.app_busy;
      FrameLayout appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }

      // blurView is not looked up; it is rootView cast to BlurView. A root of another type throws
      // ClassCastException here, after app_busy has already been found.
      BlurView blurView = (BlurView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The field names sizesRecyclerView and sizeGuideButton differ from their layout IDs, so a
      // search for either name will not find these IDs.
      id = R.id.product_details_sizes_availability_at_preferred_store_recyclerview;
      RecyclerView sizesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sizesRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_details_sizes_availability_size_guide_button;
      Button sizeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideButton == null) {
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
      // The included toolbar is bound with ToolbarBackBinding, so its layout must fit that binding.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // Lookups resume after the nested toolbar bind. If that call throws, the footer, save button
      // and selection title are never checked.
      id = R.id.try_on_size_available_footer;
      ConstraintLayout tryOnSizeAvailableFooter = ViewBindings.findChildViewById(rootView, id);
      if (tryOnSizeAvailableFooter == null) {
        break missingId;
      }

      id = R.id.try_on_size_available_save_btn;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.try_on_size_selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      // This line runs only when all ten lookups succeeded and the nested toolbar bind returned.
      return new TryOnSizesAvailableBinding((BlurView) rootView, appBusy, blurView, divider,
          infoContainer, sizesRecyclerView, sizeGuideButton, sizeNoContentAvailable,
          binding_toolbar, tryOnSizeAvailableFooter, saveButton, selectionTitle);
    }
    // id holds the ID whose lookup failed, and getResourceName gives its package:type/entry name.
    // For example, a missing save button is reported by the name of
    // R.id.try_on_size_available_save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
