/*
 * Binds a single-button store locator row. bind finds the one required Button under the
 * ConstraintLayout root and throws a NullPointerException naming its ID if it is absent. inflate
 * creates the row unattached and adds it to the parent only when asked.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class StoreLocatorAllStoresItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final Button viewAllStoresButton;

  private StoreLocatorAllStoresItemBinding(
      ConstraintLayout rootView,
      Button viewAllStoresButton) {
    this.rootView = rootView;
    this.viewAllStoresButton = viewAllStoresButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StoreLocatorAllStoresItemBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // With only one lookup, every failure reports store_locator_view_all_stores_button. A view
    // with that ID that is not a Button fails with a ClassCastException instead.
    missingId: {
      id = R.id.store_locator_view_all_stores_button;
      Button viewAllStoresButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllStoresButton == null) {
        break missingId;
      }

      return new StoreLocatorAllStoresItemBinding((ConstraintLayout) rootView,
          viewAllStoresButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StoreLocatorAllStoresItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the row's own root for bind, and the parent
    // still supplies layout params. With attachToParent true the parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_store_locator_all_stores_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
