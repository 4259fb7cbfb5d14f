/*
 * Binds layout_create_look_source_selection_item, one selectable row with a divider, a selection
 * image and a text, to a ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind resolves the three children in order and throws as soon as one is absent, reporting that
 * id's resource name.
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

public final class CreateLookSourceSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
@NonNull
  public final View genderDivider;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView sourceText;

private CreateLookSourceSelectionItemBinding(@NonNull ConstraintLayout root,
    @NonNull View genderDivider, @NonNull ImageView selectedImage, @NonNull TextView sourceText) {
this.root = root;
    this.genderDivider = genderDivider;
    this.selectedImage = selectedImage;
    this.sourceText = sourceText;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateLookSourceSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is left to the explicit addView below, so the
    // inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_create_look_source_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLookSourceSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, then selected view, then text. The first null ends the block with id
    // still pointing at it, and later ids are never checked.
    missingId: {
      id = R.id.create_look_source_gender_divider;
      View genderDivider = ViewBindings.findChildViewById(rootView, id);
      if (genderDivider == null) {
        break missingId;
      }

      id = R.id.create_look_source_selected_view;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.create_look_source_text_view;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects the view it is given to be a
      // ConstraintLayout. Any other root type raises ClassCastException here, after all children
      // were found.
      return new CreateLookSourceSelectionItemBinding((ConstraintLayout) rootView, genderDivider,
          selectedImage, sourceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
