/*
 * Binds the views of the appointment try-on product screen layout to typed fields, so callers
 * reach them without their own lookups. Callers either call inflate, which builds the layout and
 * hands its root to bind, or call bind on a root they already hold. bind looks up each required
 * child by id in a fixed order and wraps the toolbar child in a nested ToolbarBinding. If any id
 * is missing, it throws with that id's resource name instead of returning a partial binding. All
 * fields are final, so a binding instance reflects only the view tree it was built from.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppointmentAddProductsToTryOnBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just View members here unless they cast.
   */
  public final View requestAppointmentAddProductsToTryOnDividerLists;

  public final TextView requestAppointmentAddProductsToTryOnEmptyListLabel;

  public final ConstraintLayout requestAppointmentAddProductsToTryOnInfoContainer;

  public final TextView requestAppointmentAddProductsToTryOnInfoTitle;

  public final RecyclerView requestAppointmentAddProductsToTryOnOptionsRv;

  public final RecyclerView requestAppointmentAddProductsToTryOnProductsRv;

  public final Button requestAppointmentAddProductsToTryOnSaveButton;

  /**
   * Holds the binding returned by ToolbarBinding.bind for the child with id toolbar, not that
   * child view itself.
   */
  public final ToolbarBinding toolbar;

  private AppointmentAddProductsToTryOnBinding(ConstraintLayout rootView,
      View requestAppointmentAddProductsToTryOnDividerLists,
      TextView requestAppointmentAddProductsToTryOnEmptyListLabel,
      ConstraintLayout requestAppointmentAddProductsToTryOnInfoContainer,
      TextView requestAppointmentAddProductsToTryOnInfoTitle,
      RecyclerView requestAppointmentAddProductsToTryOnOptionsRv,
      RecyclerView requestAppointmentAddProductsToTryOnProductsRv,
      Button requestAppointmentAddProductsToTryOnSaveButton, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.requestAppointmentAddProductsToTryOnDividerLists = requestAppointmentAddProductsToTryOnDividerLists;
    this.requestAppointmentAddProductsToTryOnEmptyListLabel = requestAppointmentAddProductsToTryOnEmptyListLabel;
    this.requestAppointmentAddProductsToTryOnInfoContainer = requestAppointmentAddProductsToTryOnInfoContainer;
    this.requestAppointmentAddProductsToTryOnInfoTitle = requestAppointmentAddProductsToTryOnInfoTitle;
    this.requestAppointmentAddProductsToTryOnOptionsRv = requestAppointmentAddProductsToTryOnOptionsRv;
    this.requestAppointmentAddProductsToTryOnProductsRv = requestAppointmentAddProductsToTryOnProductsRv;
    this.requestAppointmentAddProductsToTryOnSaveButton = requestAppointmentAddProductsToTryOnSaveButton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppointmentAddProductsToTryOnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent instead of
    // the new root, and bind needs the layout's own root; parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_appointment_request_add_products_to_try_on, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppointmentAddProductsToTryOnBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both the divider and the save button are missing, the
      // exception names the divider.
      id = R.id.request_appointment_add_products_to_try_on_divider_lists;
      View requestAppointmentAddProductsToTryOnDividerLists = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddProductsToTryOnDividerLists == null) {
        break missingId;
      }

      id = R.id.request_appointment_add_products_to_try_on_empty_list_label;
      TextView requestAppointmentAddProductsToTryOnEmptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddProductsToTryOnEmptyListLabel == null) {
        break missingId;
      }

      id = R.id.request_appointment_add_products_to_try_on_info_container;
      ConstraintLayout requestAppointmentAddProductsToTryOnInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddProductsToTryOnInfoContainer == null) {
        break missingId;
      }

      id = R.id.request_appointment_add_products_to_try_on_info_title;
      TextView requestAppointmentAddProductsToTryOnInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddProductsToTryOnInfoTitle == null) {
        break missingId;
      }

      id = R.id.request_appointment_add_products_to_try_on_options_rv;
      RecyclerView requestAppointmentAddProductsToTryOnOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddProductsToTryOnOptionsRv == null) {
        break missingId;
      }

      id = R.id.request_appointment_add_products_to_try_on_products_rv;
      RecyclerView requestAppointmentAddProductsToTryOnProductsRv = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddProductsToTryOnProductsRv == null) {
        break missingId;
      }

      id = R.id.request_appointment_add_products_to_try_on_save_button;
      Button requestAppointmentAddProductsToTryOnSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddProductsToTryOnSaveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar child is fetched as a plain View and handed to ToolbarBinding.bind, which runs
      // only after the seven views above were all found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new AppointmentAddProductsToTryOnBinding((ConstraintLayout) rootView,
          requestAppointmentAddProductsToTryOnDividerLists,
          requestAppointmentAddProductsToTryOnEmptyListLabel,
          requestAppointmentAddProductsToTryOnInfoContainer,
          requestAppointmentAddProductsToTryOnInfoTitle,
          requestAppointmentAddProductsToTryOnOptionsRv,
          requestAppointmentAddProductsToTryOnProductsRv,
          requestAppointmentAddProductsToTryOnSaveButton, binding_toolbar);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
