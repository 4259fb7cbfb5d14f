/*
 * Wraps a settings type item layout whose single required child is a Material check box found
 * under R.id.item. inflate builds the layout, attaches it only on request, and passes it to bind.
 * bind throws a NullPointerException with the id's resource name if the check box is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.galvenex.R;

public final class SettingsTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; it is found under R.id.item, not under an id matching the field's
   * name.
   */
  @NonNull
  public final MaterialCheckBox itemCheckBox;

  private SettingsTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox itemCheckBox) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTypeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to report it.
    int id;
    // With one lookup, a break can only mean R.id.item was not found, so the message names that id
    // whenever this path is taken.
    missingId: {
      id = R.id.item;
      MaterialCheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new SettingsTypeItemBinding((ConstraintLayout) rootView, itemCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
