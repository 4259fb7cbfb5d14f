/*
 * Gives typed access to the views of the tenth life calendar picker screen: a calendar picker,
 * close and save buttons, a divider, seven weekday labels in a container, and an included busy
 * view wrapped in its own binding. inflate builds the layout using the parent only for layout
 * parameters and hands its root to bind. bind looks up thirteen children in a fixed order and
 * throws a NullPointerException with the resource name of the first one missing, so a built
 * instance holds a non-null reference in every field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.savvi.rangedatepicker.CalendarPickerView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class TenthLifeCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding around the included busy view, not the view itself; it is built from the
   * child found under R.id.appBusy.
   */
  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final SlButton saveButton;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Looked up on its own; the seven day views are searched from the root directly, not through
   * this layout.
   */
  @NonNull
  public final LinearLayout weekLabels;

  /**
   * Parameters are positional and the seven weekday TextViews share one type, so reordering them
   * here or at the call in bind still compiles but would store each label in the wrong field.
   */
  private TenthLifeCalendarPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull CalendarPickerView calendarView,
      @NonNull ImageButton closeButton, @NonNull View divider, @NonNull TextView friday,
      @NonNull TextView monday, @NonNull TextView saturday, @NonNull SlButton saveButton,
      @NonNull TextView sunday, @NonNull TextView thursday, @NonNull TextView tuesday,
      @NonNull TextView wednesday, @NonNull LinearLayout weekLabels) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.saveButton = saveButton;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.weekLabels = weekLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static TenthLifeCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tenth_life_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifeCalendarPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // id tracks the current lookup. For example, a layout without save_button breaks with id set
    // to R.id.save_button, and the searches for sunday through week_labels never run.
    missingId: {
      id = R.id.appBusy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // Built right after its own null check and before the remaining lookups, so the busy view is
      // wrapped even when a later lookup fails and bind throws.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.calendar_view;
      // The assignment casts the found view to CalendarPickerView, so a view of another class
      // under calendar_view fails with ClassCastException.
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The search covers only this root's subtree, so a view with the same divider id in another
      // layout is not found here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.save_button;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      // Reached only after all thirteen lookups succeeded; the cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new TenthLifeCalendarPickerBinding((ConstraintLayout) rootView, binding_appBusy,
          calendarView, closeButton, divider, friday, monday, saturday, saveButton, sunday,
          thursday, tuesday, wednesday, weekLabels);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
