/*
 * Wraps the country-prefix selection layout. The root is a FrameLayout holding a close button, a
 * recycler view, a container, a text input layout with its edit text, and a progress bar. inflate
 * creates the tree, and bind resolves each child by id in a fixed sequence. The first id that is
 * not found produces a NullPointerException carrying its resource name. No included layouts are
 * involved, so every field is a direct view reference.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class RegisterPrefixSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView prefixRecyclerView;

  @NonNull
  public final ConstraintLayout prefixSelectionContainer;

  @NonNull
  public final SLTextInputEditText prefixSelectionEditText;

  @NonNull
  public final ProgressBar prefixSelectionIndeterminateBar;

  @NonNull
  public final SLTextInputLayout prefixSelectionTextInputLayout;

  private RegisterPrefixSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView prefixRecyclerView,
      @NonNull ConstraintLayout prefixSelectionContainer,
      @NonNull SLTextInputEditText prefixSelectionEditText,
      @NonNull ProgressBar prefixSelectionIndeterminateBar,
      @NonNull SLTextInputLayout prefixSelectionTextInputLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.prefixRecyclerView = prefixRecyclerView;
    this.prefixSelectionContainer = prefixSelectionContainer;
    this.prefixSelectionEditText = prefixSelectionEditText;
    this.prefixSelectionIndeterminateBar = prefixSelectionIndeterminateBar;
    this.prefixSelectionTextInputLayout = prefixSelectionTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPrefixSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent still supplies layout
    // params. It is attached afterwards only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_register_prefix_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPrefixSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Field names leave out the register_ part of their ids. A search by field name will not
      // find the resource, because the mapping exists only in these assignments.
      id = R.id.register_prefix_recycler_view;
      RecyclerView prefixRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prefixRecyclerView == null) {
        break missingId;
      }

      id = R.id.register_prefix_selection_container;
      ConstraintLayout prefixSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefixSelectionContainer == null) {
        break missingId;
      }

      id = R.id.register_prefix_selection_edit_text;
      // The edit text and the text input layout are looked up separately from the root. Both must
      // exist, and each must have the declared project type.
      SLTextInputEditText prefixSelectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (prefixSelectionEditText == null) {
        break missingId;
      }

      // This id is written differently from its neighbours. Any change to it in the layout must be
      // matched in this reference.
      id = R.id.registerPrefixSelectionIndeterminateBar;
      ProgressBar prefixSelectionIndeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (prefixSelectionIndeterminateBar == null) {
        break missingId;
      }

      id = R.id.register_prefix_selection_text_input_layout;
      SLTextInputLayout prefixSelectionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixSelectionTextInputLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all six lookups. A wrong root type is only detected when
      // every child is present.
      return new RegisterPrefixSelectionBinding((FrameLayout) rootView, closeButton,
          prefixRecyclerView, prefixSelectionContainer, prefixSelectionEditText,
          prefixSelectionIndeterminateBar, prefixSelectionTextInputLayout);
    }
    // Thrown with the last id assigned before the break. For example, if close_button is missing,
    // nothing after it is checked and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
