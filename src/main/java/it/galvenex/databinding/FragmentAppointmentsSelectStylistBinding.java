/*
 * Binds the fragment_appointments_select_stylist layout to typed fields. inflate inflates it
 * without attaching, adds it to the parent only when asked, and passes it to bind. bind looks up
 * nine views by id in a fixed order, wraps the included toolbar in a ToolbarBinding, and builds
 * the binding with the root cast to FrameLayout; the first id not found is reported in a
 * NullPointerException.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentAppointmentsSelectStylistBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View dividerHeader;

  public final SlButton doneButton;

  public final TextView generalInfoTitle;

  public final ProgressBar indeterminateBar;

  public final RecyclerView recyclerView;

  public final TextView storeInfo;

  public final ConstraintLayout toolbarLayout;

  public final ConstraintLayout constraintButtonEnvelop;

  /**
   * Gives typed access to the included toolbar layout, bound from the view with id toolbar.
   */
  public final ToolbarBinding toolbar;

  private FragmentAppointmentsSelectStylistBinding(FrameLayout rootView,
      View dividerHeader, SlButton doneButton,
      TextView generalInfoTitle, ProgressBar indeterminateBar,
      RecyclerView recyclerView, TextView storeInfo,
      ConstraintLayout toolbarLayout, ConstraintLayout constraintButtonEnvelop,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.dividerHeader = dividerHeader;
    this.doneButton = doneButton;
    this.generalInfoTitle = generalInfoTitle;
    this.indeterminateBar = indeterminateBar;
    this.recyclerView = recyclerView;
    this.storeInfo = storeInfo;
    this.toolbarLayout = toolbarLayout;
    this.constraintButtonEnvelop = constraintButtonEnvelop;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here; attachToParent true needs a non-null parent, since
   * addView is called on it.
   */
  public static FragmentAppointmentsSelectStylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointments_select_stylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are absent: the earliest one in
   * this sequence.
   */
  public static FragmentAppointmentsSelectStylistBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Most ids carry the appointments_select_stylist prefix that the field names drop, so a
      // field name is not its id.
      id = R.id.appointments_select_stylist_divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.appointments_select_stylist_done_button;
      SlButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.appointments_select_stylist_general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.appointments_select_stylist_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.appointments_select_stylist_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.appointments_select_stylist_store_info;
      TextView storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.appointments_select_stylist_toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // constraint_button_envelop and toolbar below are looked up under ids without that prefix.
      id = R.id.constraint_button_envelop;
      ConstraintLayout constraintButtonEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (constraintButtonEnvelop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and handed to ToolbarBinding.bind, which checks
      // the included layout's own views; a failure there is thrown from that call, not reported by
      // the handler below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentAppointmentsSelectStylistBinding((FrameLayout) rootView, dividerHeader,
          doneButton, generalInfoTitle, indeterminateBar, recyclerView, storeInfo, toolbarLayout,
          constraintButtonEnvelop, binding_toolbar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
