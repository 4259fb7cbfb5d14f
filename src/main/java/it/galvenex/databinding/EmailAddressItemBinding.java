/*
 * Binds the layout_settings_email_address_item layout, whose root is a FrameLayout. Inside it sit
 * three text views, an edit button and a ConstraintLayout with id foreground. bind looks these up
 * in order and throws, naming the first id not found. inflate builds the tree unattached and then
 * defers to bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class EmailAddressItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView preferredView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ConstraintLayout foreground;

  private EmailAddressItemBinding(@NonNull FrameLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView type, @NonNull TextView preferredView, @NonNull Button editButton,
      @NonNull ConstraintLayout foreground) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.type = type;
    this.preferredView = preferredView;
    this.editButton = editButton;
    this.foreground = foreground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the item root instead of the parent. Adding happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_settings_email_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAddressItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: a layout that lacks email_address_item_type passes this check, breaks at the next
      // one, and the exception message ends with email_address_item_type.
      id = R.id.email_address_item_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.email_address_item_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.email_address_preferred_view;
      TextView preferredView = ViewBindings.findChildViewById(rootView, id);
      if (preferredView == null) {
        break missingId;
      }

      id = R.id.email_edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // foreground is a separate child found by id. It is not the root, which stays the
      // FrameLayout passed to the constructor.
      id = R.id.foreground;
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's top element to be a FrameLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new EmailAddressItemBinding((FrameLayout) rootView, subtitle, type, preferredView,
          editButton, foreground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
