/*
 * Binds the divider, selection icon and text view of a gender selection item row. inflate builds
 * the row, attaches it only on request, and passes the root to bind. bind looks the three children
 * up in a fixed order and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class RegisterGenderSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView textView;

  private RegisterGenderSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView selectedIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.divider = divider;
    this.selectedIcon = selectedIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent provides layout parameters; with attachToParent true it must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static RegisterGenderSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register_gender_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterGenderSelectionItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // id is set before each search, so a break reports exactly that view. For example, if
    // register_gender_item_selected is missing, the text view is never searched and the message
    // names the icon's id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.register_gender_item_selected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.register_gender_item_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new RegisterGenderSelectionItemBinding((ConstraintLayout) rootView, divider,
          selectedIcon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
