/*
 * Binds fragment_runway_video_looks: a ConstraintLayout root that also serves as contentLayout, a
 * RecyclerView, and a toolbar bound through ToolbarBackBinding. inflate builds the tree and calls
 * bind. bind casts the root first, then looks up the recycler and the toolbar in order before
 * building the binding. A missing child ends in a NullPointerException naming its id.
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

public final class RunwayVideoLooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView runwayVideoLooksRecyclerView;

  @NonNull
  public final ToolbarBackBinding toolbar;

  private RunwayVideoLooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView runwayVideoLooksRecyclerView, @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.runwayVideoLooksRecyclerView = runwayVideoLooksRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunwayVideoLooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is this layout's root while a given parent still
    // shapes its layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_runway_video_looks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunwayVideoLooksBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast cannot break out of the block, so id is always assigned before any break. A root
      // of another type throws ClassCastException here, before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.runway_video_looks_recycler_view;
      RecyclerView runwayVideoLooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (runwayVideoLooksRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBackBinding is bound from the found view. Anything it throws passes through uncaught.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new RunwayVideoLooksBinding((ConstraintLayout) rootView, contentLayout,
          runwayVideoLooksRecyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
