/*
 * Wraps an editorial layout: a ConstraintLayout root holding one required image. bind checks only
 * for that image. It then exposes the root twice, through getRoot() and through rootLayout, so
 * both refer to the same view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class EditorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView editorialImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  private EditorialBinding(@NonNull ConstraintLayout root, @NonNull ImageView editorialImage,
      @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.editorialImage = editorialImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. That
    // case needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_editorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorialBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported below.
    int id;
    missingId: {
      id = R.id.editorialImage;
      ImageView editorialImage = ViewBindings.findChildViewById(rootView, id);
      if (editorialImage == null) {
        break missingId;
      }

      // rootLayout comes from a cast of rootView, not from findChildViewById, so it is the very
      // object held in root. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new EditorialBinding((ConstraintLayout) rootView, editorialImage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
