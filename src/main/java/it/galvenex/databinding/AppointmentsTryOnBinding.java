/*
 * Binds the fragment_appointments_try_on layout: a ConstraintLayout root holding a title, a
 * toolbar and a RecyclerView. inflate creates the tree and passes it to bind. bind finds the
 * children in order and binds the toolbar's own subtree through ToolbarBinding. The root is
 * exposed twice, through getRoot and as rootLayout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppointmentsTryOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView tryOnRecyclerView;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private AppointmentsTryOnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ToolbarBinding toolbar, @NonNull RecyclerView tryOnRecyclerView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    this.tryOnRecyclerView = tryOnRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentsTryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is this layout's root. A given parent still supplies
    // layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointments_try_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsTryOnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, then ToolbarBinding binds its children from it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.try_on_recycler_view;
      RecyclerView tryOnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tryOnRecyclerView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // the root and never matches the root's own id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AppointmentsTryOnBinding((ConstraintLayout) rootView, title, binding_toolbar,
          tryOnRecyclerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
