/*
 * Binds settings_languages_items: a ConstraintLayout root holding an image and a text view. bind
 * looks up both by ID, image first, and throws NullPointerException naming whichever is missing
 * first. inflate only creates the tree, attaches it to the parent when asked, and delegates to
 * bind.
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

public final class SettingsLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView selectionText;

  private SettingsLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedImage, @NonNull TextView selectionText) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.selectionText = selectionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is settings_languages_items, whose name differs from the class name. An
    // attachToParent of true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.settings_languages_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLanguageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.settings_language_change_item_selected_image_view;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.settings_language_change_selection_item_text_view;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // Example: with both views missing, the chain stops at the first lookup and the message
      // names settings_language_change_item_selected_image_view. The root cast to ConstraintLayout
      // runs only after both lookups succeed.
      return new SettingsLanguageItemBinding((ConstraintLayout) rootView, selectedImage,
          selectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
