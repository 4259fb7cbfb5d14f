/*
 * Binds layout_look_products: a progress bar, an inner ConstraintLayout and a RecyclerView, all
 * inside a ConstraintLayout root. inflate produces the tree and hands it to bind. bind fetches the
 * three children by id and builds the binding only when all of them exist; otherwise it throws
 * with the name of the missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LookProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
@NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout productsLayout;

  @NonNull
  public final RecyclerView productsRecycler;

private LookProductsBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar loadingBar,
    @NonNull ConstraintLayout productsLayout, @NonNull RecyclerView productsRecycler) {
this.root = root;
    this.loadingBar = loadingBar;
    this.productsLayout = productsLayout;
    this.productsRecycler = productsRecycler;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LookProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself, which bind then treats
    // as the ConstraintLayout root.
    View root = inflater.inflate(R.layout.layout_look_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookProductsBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which id is reported. If both the bar and the recycler are absent, only the
    // bar's id appears in the message, because the block breaks at the first null.
    missingId: {
      id = R.id.look_products_indeterminate_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.look_products_layout;
      // This ConstraintLayout is a descendant found by id, separate from the root that getRoot
      // returns.
      ConstraintLayout productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }

      id = R.id.look_products_recycler_view;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      return new LookProductsBinding((ConstraintLayout) rootView, loadingBar, productsLayout,
          productsRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
