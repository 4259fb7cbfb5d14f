/*
 * Binds the fragment_pdp_other_style layout. The included app_busy layout becomes an
 * AppBusyFrameBinding, the root itself doubles as emptyStateLayout, and an empty-state text, a
 * products RecyclerView and a title are looked up by id. inflate inflates unattached, optionally
 * adds to the parent, and then calls bind, which throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentPdpOtherStyleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBusyFrameBinding appBusy;

  /**
   * Always the same object as the root returned by getRoot, because bind assigns the root to it.
   */
  public final ConstraintLayout emptyStateLayout;

  public final TextView emptyState;

  public final RecyclerView productsRecyclerView;

  public final TextView title;

  private FragmentPdpOtherStyleBinding(ConstraintLayout rootView,
      AppBusyFrameBinding appBusy, ConstraintLayout emptyStateLayout,
      TextView emptyState, RecyclerView productsRecyclerView,
      TextView title) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyState = emptyState;
    this.productsRecyclerView = productsRecyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPdpOtherStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the optional addView afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pdp_other_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPdpOtherStyleBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // A view missing inside the app_busy layout is reported by AppBusyFrameBinding.bind, not by the
      // error below.
      AppBusyFrameBinding binding_appBusy = AppBusyFrameBinding.bind(appBusy);

      // No lookup is made for emptyStateLayout; the root view is cast and used, so this step
      // cannot fail as a missing view, only with a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout emptyStateLayout = (ConstraintLayout) rootView;

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.products_recyclerview;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPdpOtherStyleBinding((ConstraintLayout) rootView, binding_appBusy,
          emptyStateLayout, emptyState, productsRecyclerView, title);
    }
    // Reports the first id in lookup order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
