/*
 * Binds the fragment_create_a_look_source_selection layout, whose only required child is one
 * RecyclerView. inflate builds the tree and calls bind, which either finds that RecyclerView or
 * throws a NullPointerException naming its ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * A view binding class for the fragment_create_a_look_source_selection layout
 * file.
 */
public final class CreateLookSourceSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sourceSelectionRecyclerView;

  private CreateLookSourceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sourceSelectionRecyclerView) {
    this.rootView = rootView;
    this.sourceSelectionRecyclerView = sourceSelectionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches through the inflater. The root is added to parent here only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static CreateLookSourceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_a_look_source_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLookSourceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here always means the RecyclerView is missing and id
    // still holds R.id.create_look_source_selection_recyclerview for the message below. The root
    // must also be a ConstraintLayout, or the cast in the return fails.
    missingId: {
      id = R.id.create_look_source_selection_recyclerview;
      RecyclerView sourceSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sourceSelectionRecyclerView == null) {
        break missingId;
      }

      return new CreateLookSourceSelectionBinding((ConstraintLayout) rootView,
          sourceSelectionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
