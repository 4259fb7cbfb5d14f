/*
 * Wraps the past-appointment item details layout. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by id, wraps the two included layouts in their own
 * binding classes, and stores everything in final fields. Whether the tree is inflated here or
 * handed in by the caller, a missing required view ends bind with a NullPointerException naming
 * that view, so every constructed instance has all fields set.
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

public final class AppointmentsPastItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayoutBinding appBusy;

  @NonNull
  public final TextView appointmentsNoContent;

  /**
   * Not looked up by id. bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RecyclerView appointmentsRecyclerView;

  @NonNull
  public final AppointmentsToolbarBinding toolbar;

  private AppointmentsPastItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayoutBinding appBusy, @NonNull TextView appointmentsNoContent,
      @NonNull ConstraintLayout detailsLayout, @NonNull RecyclerView appointmentsRecyclerView,
      @NonNull AppointmentsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.appointmentsNoContent = appointmentsNoContent;
    this.detailsLayout = detailsLayout;
    this.appointmentsRecyclerView = appointmentsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentsPastItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent still supplies the root's
    // layout params, and attaching is done below as a separate step. If attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_appointments_past_appointments_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsPastItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_busy;
      // app_busy is an included layout. It is fetched as a plain View and handed to
      // FrameLayoutBinding.bind; this method only checks that the view itself exists.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      FrameLayoutBinding binding_appBusy = FrameLayoutBinding.bind(appBusy);

      id = R.id.appointments_no_content;
      TextView appointmentsNoContent = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsNoContent == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException before the recycler view and toolbar are
      // checked.
      ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

      id = R.id.appointments_past_appointments_item_details_recyclerview;
      RecyclerView appointmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its root view was found. Any exception from
      // AppointmentsToolbarBinding.bind passes out of this method unchanged.
      AppointmentsToolbarBinding binding_toolbar = AppointmentsToolbarBinding.bind(toolbar);

      return new AppointmentsPastItemDetailsBinding((ConstraintLayout) rootView, binding_appBusy,
          appointmentsNoContent, detailsLayout, appointmentsRecyclerView, binding_toolbar);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // missing recycler view is reported under
    // appointments_past_appointments_item_details_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
