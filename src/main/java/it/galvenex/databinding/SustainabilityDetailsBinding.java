/*
 * Wraps the sustainability details layout: a ConstraintLayout root holding a content RecyclerView
 * and a background image. inflate builds the tree and calls bind. bind takes the root by a cast,
 * looks up the two children and throws, naming the first missing ID. rootLayout and getRoot() both
 * return the root view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SustainabilityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final ImageView backgroundImage;

  private SustainabilityDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView contentRecycler,
      @NonNull ImageView backgroundImage) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.contentRecycler = contentRecycler;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SustainabilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sustainability_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SustainabilityDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before id is set. That is fine, because the code after this block is
      // reached only through a break, and every break comes after an assignment to id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      // The backgroundImage field is filled from R.id.sustainability_detail_background.
      id = R.id.sustainability_detail_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This line runs only when both lookups succeeded.
      return new SustainabilityDetailsBinding((ConstraintLayout) rootView, rootLayout,
          contentRecycler, backgroundImage);
    }
    // For example, a missing list is reported by the package:type/entry name of
    // R.id.content_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
