/*
 * Holds typed references to the views of the nearby-stores appointment layout, so callers need no
 * lookups of their own. inflate builds the view tree and hands its root to bind. bind resolves
 * each required child by id, wraps the included toolbar in its own binding, and throws naming the
 * first id it cannot find. All fields are final and are set once in the private constructor, which
 * only bind calls.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class AppointmentsNearbyStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final RecyclerView storesRecyclerView;

  /**
   * Not a child: bind fills this with the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout storeListLayout;

  @NonNull
  public final SlButton saveButton;

  /**
   * A binding over the included layout found under R.id.toolbar, so the toolbar's inner views are
   * reached through this object rather than through a plain View.
   */
  @NonNull
  public final BackToolbarBinding toolbar;

  private AppointmentsNearbyStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTitle, @NonNull TextView generalInfoTitle,
      @NonNull RecyclerView storesRecyclerView, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout storeListLayout, @NonNull SlButton saveButton,
      @NonNull BackToolbarBinding toolbar) {
    this.rootView = rootView;
    this.dividerTitle = dividerTitle;
    this.generalInfoTitle = generalInfoTitle;
    this.storesRecyclerView = storesRecyclerView;
    this.rootContainer = rootContainer;
    this.storeListLayout = storeListLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentsNearbyStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than parent, and bind
    // receives the right view. A non-null parent still supplies layout params, and the root is
    // attached by hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_appointments_request_appointment_store_nearby_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsNearbyStoresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out to the exception below, with id still holding that
    // lookup's id. Reaching the return means every view was found. Lookups run in a fixed order,
    // so only the first gap is reported: if both saveButton and toolbar are absent, the message
    // names nearby_store_selection_save_button.
    missingId: {
      id = R.id.appointments_request_appointment_store_nearby_stores_divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.appointments_request_appointment_store_nearby_stores_general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.appointments_request_appointment_store_nearby_stores_recyclerview;
      RecyclerView storesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storesRecyclerView == null) {
        break missingId;
      }

      // No lookup is made here: the root fills rootContainer, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout storeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeListLayout == null) {
        break missingId;
      }

      id = R.id.nearby_store_selection_save_button;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      return new AppointmentsNearbyStoresBinding((ConstraintLayout) rootView, dividerTitle,
          generalInfoTitle, storesRecyclerView, rootContainer, storeListLayout, saveButton,
          binding_toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
