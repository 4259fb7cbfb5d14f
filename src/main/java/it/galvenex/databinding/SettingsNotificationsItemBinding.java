/*
 * Binds layout_settings_notifications_item, a title, divider and toggle switch inside a
 * ConstraintLayout root. inflate creates the row and calls bind. bind finds the three children in
 * order and throws on the first missing one, naming its id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsNotificationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
@NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat toggle;

private SettingsNotificationsItemBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
    @NonNull View divider, @NonNull SwitchCompat toggle) {
this.root = root;
    this.title = title;
    this.divider = divider;
    this.toggle = toggle;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsNotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row's own root, which bind needs; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_settings_notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotificationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notifications_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The divider is read from the id notifications_item_view_2.
      id = R.id.notifications_item_view_2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The toggle is read from the id swtich, so the layout's switch must carry exactly that id.
      id = R.id.swtich;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new SettingsNotificationsItemBinding((ConstraintLayout) rootView, title, divider,
          toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id; any later missing views show up only after that
    // one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
