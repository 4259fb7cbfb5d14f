/*
 * Binds the date picker layout: a blurred backdrop, a CalendarPickerView, close and done buttons,
 * a divider and seven weekday labels inside weekLabels. inflate creates the tree, and bind checks
 * all thirteen child IDs in a fixed order. It builds the binding only when every ID is found;
 * otherwise it throws with the name of the first missing ID. The fields are final and public, so
 * callers attach listeners and fill the calendar through them after binding.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.savvi.rangedatepicker.CalendarPickerView;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class CustomDatePickerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  private final ConstraintLayout rootView;

  public final BlurView blurView;

  public final CalendarPickerView calendarView;

  public final ImageButton closeBtn;

  public final View divider;

  public final SlButton doneButton;

  /**
   * Each weekday label is found by its own ID, so these fields do not depend on the order of the
   * labels inside weekLabels.
   */
  public final TextView friday;

  public final TextView monday;

  public final TextView saturday;

  public final TextView sunday;

  public final TextView thursday;

  public final TextView tuesday;

  public final TextView wednesday;

  public final LinearLayout weekLabels;

  private CustomDatePickerBinding(ConstraintLayout rootView, BlurView blurView,
      CalendarPickerView calendarView, ImageButton closeBtn, View divider,
      SlButton doneButton, TextView friday, TextView monday, TextView saturday,
      TextView sunday, TextView thursday, TextView tuesday, TextView wednesday,
      LinearLayout weekLabels) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.calendarView = calendarView;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.doneButton = doneButton;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.weekLabels = weekLabels;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_custom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomDatePickerBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves this block with id naming the view
    // that was not found; for example, if friday is absent, the message names the friday ID and
    // the later lookups never run.
    missingId: {
      id = R.id.blurView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.done_button;
      SlButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }
      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }
      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }
      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }
      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }
      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }
      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }
      id = R.id.week_labels;
      LinearLayout weekLabels = ViewBindings.findChildViewById(rootView, id);
      if (weekLabels == null) {
        break missingId;
      }
      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new CustomDatePickerBinding((ConstraintLayout) rootView, blurView, calendarView,
          closeBtn, divider, doneButton, friday, monday, saturday, sunday, thursday, tuesday,
          wednesday, weekLabels);
    }
    // getResourceName turns the integer ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
