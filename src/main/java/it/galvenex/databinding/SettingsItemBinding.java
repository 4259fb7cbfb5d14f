/*
 * Gives typed access to one settings row: a forward arrow, a card used as a "new" marker, and a
 * title text. inflate builds the view tree and passes it to bind. bind finds the three children by
 * id in that order and throws a NullPointerException naming the first one it cannot find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final CardView newMarkerView;

  @NonNull
  public final TextView titleText;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardImageView, @NonNull CardView newMarkerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.forwardImageView = forwardImageView;
    this.newMarkerView = newMarkerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params without attaching. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id first. For example, if the marker card is missing, the arrow is found,
    // id holds the marker's id at the break, and the title is never searched.
    missingId: {
      id = R.id.look_more_item_forward_image_view;
      ImageView forwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.look_more_item_new_marker_view;
      CardView newMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (newMarkerView == null) {
        break missingId;
      }

      id = R.id.settings_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new SettingsItemBinding((ConstraintLayout) rootView, forwardImageView, newMarkerView,
          titleText);
    }
    // The resource name of the missing view, taken from the id that the break left set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
