/*
 * Binds a state or province picker layout: a close button, an input layout with its edit text, and
 * a list. All of them sit under a ConstraintLayout root that also serves as the container field.
 * inflate loads the layout and delegates to bind, which checks four children in order and reports
 * the first one that is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class SelectionStateOrProvinceBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * This is the same object as the root, set by a cast rather than a lookup.
   */
  public final ConstraintLayout container;

  public final ImageButton closeButton;

  public final SLTextInputEditText stateEditText;

  public final RecyclerView stateRecyclerView;

  public final SLTextInputLayout stateInputLayout;

  private SelectionStateOrProvinceBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageButton closeButton,
      SLTextInputEditText stateEditText, RecyclerView stateRecyclerView,
      SLTextInputLayout stateInputLayout) {
    this.root = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.stateEditText = stateEditText;
    this.stateRecyclerView = stateRecyclerView;
    this.stateInputLayout = stateInputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SelectionStateOrProvinceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selection_state_or_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectionStateOrProvinceBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast comes before id is assigned, which compiles because every break follows an
      // assignment. A root of the wrong type throws ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.selection_state_or_province_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.selection_state_or_province_edit_text;
      // The edit text and its input layout are each looked up from the root, not through each
      // other, so each must carry its own id.
      SLTextInputEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.selection_state_or_province_recycler_view;
      RecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      id = R.id.selection_state_or_province_text_input_layout;
      SLTextInputLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts give the same object.
      return new SelectionStateOrProvinceBinding((ConstraintLayout) rootView, container, closeButton,
          stateEditText, stateRecyclerView, stateInputLayout);
    }
    // For example, if only the recycler view is absent, id is
    // selection_state_or_province_recycler_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
