/*
 * Binds an already inflated view tree rooted at a CoordinatorLayout to typed fields. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind looks
 * up five child views by id in order and throws a NullPointerException naming the first one
 * missing.
 */
package it.galvenex.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TrunkShowBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout container;

  public final AppCompatImageView handleIv;

  public final AppCompatTextView lookTitle;

  /**
   * The same object as the root, set from rootView rather than found by id.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final AppCompatImageView shareButton;

  public final RecyclerView trunkshowProductsRecycler;

  private TrunkShowBinding(CoordinatorLayout rootView,
      ConstraintLayout container, AppCompatImageView handleIv,
      AppCompatTextView lookTitle, CoordinatorLayout coordinatorLayout,
      AppCompatImageView shareButton,
      RecyclerView trunkshowProductsRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.handleIv = handleIv;
    this.lookTitle = lookTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.shareButton = shareButton;
    this.trunkshowProductsRecycler = trunkshowProductsRecycler;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout, since it is cast twice below; any other root type throws
   * ClassCastException.
   */
  public static TrunkShowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.handle_iv;
      AppCompatImageView handleIv = ViewBindings.findChildViewById(rootView, id);
      if (handleIv == null) {
        break missingId;
      }

      id = R.id.look_title;
      AppCompatTextView lookTitle = ViewBindings.findChildViewById(rootView, id);
      if (lookTitle == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs before share_btn is checked, so a wrong root type
      // fails even when later ids are missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The field is shareButton, but the id is share_btn.
      id = R.id.share_btn;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.trunkshow_products_recycler;
      RecyclerView trunkshowProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trunkshowProductsRecycler == null) {
        break missingId;
      }

      return new TrunkShowBinding((CoordinatorLayout) rootView, container, handleIv, lookTitle,
          coordinatorLayout, shareButton, trunkshowProductsRecycler);
    }
    // id holds the last id tried, the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
