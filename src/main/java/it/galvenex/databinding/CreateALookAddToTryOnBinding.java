/*
 * Binds the add-to-try-on screen's layout into one holder: a ConstraintLayout root and fourteen
 * required children, one of which is wrapped as a nested binding. inflate creates the tree and
 * calls bind. bind walks the IDs in a fixed order and stops at the first one it cannot find. For
 * the header it delegates to CustomerLookTryOnSelectSizeBinding, so the included layout gets its
 * own typed holder. The holder is built only after every lookup has succeeded, so callers get
 * either a holder with every field set or an exception.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CreateALookAddToTryOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holder for the included header, built by its own bind from the view found under
   * content_layout_header. The header's inner views are reached through this holder, not through
   * fields of this class.
   */
  @NonNull
  public final CustomerLookTryOnSelectSizeBinding contentLayoutHeader;

  @NonNull
  public final ConstraintLayout contentLayoutRemove;

  @NonNull
  public final View customerLookTryOnDividerHeader;

  @NonNull
  public final View dividerFooter;

  @NonNull
  public final FrameLayout indeterminateBar;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView noSizeInRegionWarning;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button removeItemButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar selectSizeToolbar;

  @NonNull
  public final TextView sizeNoContentAvailable;

  private CreateALookAddToTryOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
      @NonNull CustomerLookTryOnSelectSizeBinding contentLayoutHeader,
      @NonNull ConstraintLayout contentLayoutRemove,
      @NonNull View customerLookTryOnDividerHeader, @NonNull View dividerFooter,
      @NonNull FrameLayout indeterminateBar, @NonNull TextView itemCount,
      @NonNull TextView noSizeInRegionWarning, @NonNull RecyclerView recyclerView,
      @NonNull Button removeItemButton, @NonNull Button saveButton,
      @NonNull Toolbar selectSizeToolbar, @NonNull TextView sizeNoContentAvailable) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.contentLayoutHeader = contentLayoutHeader;
    this.contentLayoutRemove = contentLayoutRemove;
    this.customerLookTryOnDividerHeader = customerLookTryOnDividerHeader;
    this.dividerFooter = dividerFooter;
    this.indeterminateBar = indeterminateBar;
    this.itemCount = itemCount;
    this.noSizeInRegionWarning = noSizeInRegionWarning;
    this.recyclerView = recyclerView;
    this.removeItemButton = removeItemButton;
    this.saveButton = saveButton;
    this.selectSizeToolbar = selectSizeToolbar;
    this.sizeNoContentAvailable = sizeNoContentAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateALookAddToTryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so that the parent's layout
    // parameters are applied without adding the view twice. The view is attached below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_a_look_add_to_try_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateALookAddToTryOnBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Lookups run in a fixed sequence, so when several views are absent only the earliest one in
    // this sequence is named. Reordering these steps changes which ID the error reports.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_header;
      // The header is first found as a plain View, because this step only checks that it is
      // present. Its typed fields come from the nested binding built next.
      View contentLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutHeader == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates from this line, not through the missingId exit
      // at the end of this method.
      CustomerLookTryOnSelectSizeBinding binding_contentLayoutHeader = CustomerLookTryOnSelectSizeBinding.bind(contentLayoutHeader);

      id = R.id.content_layout_remove;
      ConstraintLayout contentLayoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutRemove == null) {
        break missingId;
      }

      id = R.id.customer_look_try_on_divider_header;
      View customerLookTryOnDividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerLookTryOnDividerHeader == null) {
        break missingId;
      }

      id = R.id.divider_footer;
      View dividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFooter == null) {
        break missingId;
      }

      id = R.id.indeterminate_bar;
      FrameLayout indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.no_size_in_region_warning;
      TextView noSizeInRegionWarning = ViewBindings.findChildViewById(rootView, id);
      if (noSizeInRegionWarning == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remove_item_btn;
      Button removeItemButton = ViewBindings.findChildViewById(rootView, id);
      if (removeItemButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_size_toolbar;
      Toolbar selectSizeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeToolbar == null) {
        break missingId;
      }

      id = R.id.size_no_content_available;
      TextView sizeNoContentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (sizeNoContentAvailable == null) {
        break missingId;
      }

      // This line runs only when all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new CreateALookAddToTryOnBinding((ConstraintLayout) rootView, closeButton,
          contentLayout, binding_contentLayoutHeader, contentLayoutRemove,
          customerLookTryOnDividerHeader, dividerFooter, indeterminateBar, itemCount,
          noSizeInRegionWarning, recyclerView, removeItemButton, saveButton, selectSizeToolbar,
          sizeNoContentAvailable);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing save button is reported by the name of R.id.save_button rather than by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
