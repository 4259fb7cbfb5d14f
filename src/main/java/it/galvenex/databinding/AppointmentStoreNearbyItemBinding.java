/*
 * Gives typed, final references to the views of one list-item layout: a button, three text labels,
 * a LinearLayout and an ImageView under a ConstraintLayout root. inflate builds the layout
 * detached, optionally adds it to the parent, and passes the root to bind. bind looks up the six
 * required child IDs in a fixed order. It either builds the holder or throws, naming the first ID
 * it could not find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppointmentStoreNearbyItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appointmentsRequestAppointmentStoreNearbyStoresItemButton;

  @NonNull
  public final TextView appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel;

  @NonNull
  public final TextView appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel;

  @NonNull
  public final TextView appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel;

  @NonNull
  public final LinearLayout labelsTitle;

  @NonNull
  public final ImageView settingsAboutMeGenderSelectedView;

  /**
   * Private, so an instance can only come from bind, which reaches this call only after every
   * lookup returned a non-null view.
   */
  private AppointmentStoreNearbyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appointmentsRequestAppointmentStoreNearbyStoresItemButton,
      @NonNull TextView appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel,
      @NonNull TextView appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel,
      @NonNull TextView appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel,
      @NonNull LinearLayout labelsTitle, @NonNull ImageView settingsAboutMeGenderSelectedView) {
    this.rootView = rootView;
    this.appointmentsRequestAppointmentStoreNearbyStoresItemButton = appointmentsRequestAppointmentStoreNearbyStoresItemButton;
    this.appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel = appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel;
    this.appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel = appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel;
    this.appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel = appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel;
    this.labelsTitle = labelsTitle;
    this.settingsAboutMeGenderSelectedView = settingsAboutMeGenderSelectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static AppointmentStoreNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent.
    // It also makes inflate return the item root rather than the parent, so bind below receives
    // the right view.
    View root = inflater.inflate(R.layout.layout_appointments_request_appointment_store_nearby_stores_item, parent, false);
    // Attaching is a separate step so the same root is bound either way; a caller whose container
    // adds views itself, such as a RecyclerView adapter, must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentStoreNearbyItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the message below reports.
    int id;
    // Lookups run in alphabetical order of ID name, each setting id first and breaking out on
    // null. Example: if the button and city label are found but the distance label is not, id
    // holds the distance label ID and the throw names it; the street label, row and image are
    // never checked.
    missingId: {
      id = R.id.appointments_request_appointment_store_nearby_stores_item_button;
      Button appointmentsRequestAppointmentStoreNearbyStoresItemButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRequestAppointmentStoreNearbyStoresItemButton == null) {
        break missingId;
      }

      id = R.id.appointments_request_appointment_store_nearby_stores_item_city_label;
      TextView appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel == null) {
        break missingId;
      }

      id = R.id.appointments_request_appointment_store_nearby_stores_item_distance_label;
      TextView appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel == null) {
        break missingId;
      }

      id = R.id.appointments_request_appointment_store_nearby_stores_item_street_label;
      TextView appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel == null) {
        break missingId;
      }

      id = R.id.labels_title;
      LinearLayout labelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelsTitle == null) {
        break missingId;
      }

      id = R.id.settings_about_me_gender_selected_view;
      ImageView settingsAboutMeGenderSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutMeGenderSelectedView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new AppointmentStoreNearbyItemBinding((ConstraintLayout) rootView,
          appointmentsRequestAppointmentStoreNearbyStoresItemButton,
          appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel,
          appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel,
          appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel, labelsTitle,
          settingsAboutMeGenderSelectedView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in id/
    // followed by the missing ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
