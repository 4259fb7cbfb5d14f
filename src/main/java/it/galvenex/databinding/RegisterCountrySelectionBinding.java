/*
 * Binds the registration country selection screen: a FrameLayout root with a search input, a
 * progress bar, a list, and an included toolbar wrapped in ToolbarSkipBinding. inflate creates the
 * tree and calls bind. bind resolves six children by ID, binds the toolbar, and hands everything
 * to the private constructor. A missing child makes bind throw NullPointerException naming its ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class RegisterCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * editText and textInputLayout come from separate IDs. bind does not check how the two are
   * nested.
   */
  @NonNull
  public final SLTextInputEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout countrySelectionContainer;

  @NonNull
  public final SLTextInputLayout textInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarSkipBinding toolbar;

  /**
   * Parameter order differs from lookup order: editText comes first here, while recyclerView is
   * found first in bind. The call in bind passes the arguments to match this list.
   */
  private RegisterCountrySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull SLTextInputEditText editText, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout countrySelectionContainer,
      @NonNull SLTextInputLayout textInputLayout, @NonNull ProgressBar progressBar,
      @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.countrySelectionContainer = countrySelectionContainer;
    this.textInputLayout = textInputLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_register_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterCountrySelectionBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup exits this block with id holding that lookup's ID for the message below.
    missingId: {
      id = R.id.register_countries_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.register_country_selection_container;
      ConstraintLayout countrySelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionContainer == null) {
        break missingId;
      }

      id = R.id.register_country_selection_edit_text;
      SLTextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.register_country_selection_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_country_selection_text_input_layout;
      SLTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound right after the lookup, so an exception from the nested bind propagates out of this
      // method before the binding is built.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      // Throws ClassCastException if the layout root is not a FrameLayout, after every child was
      // found.
      return new RegisterCountrySelectionBinding((FrameLayout) rootView, editText, recyclerView,
          countrySelectionContainer, textInputLayout, progressBar, binding_toolbar);
    }
    // For example, a missing register_country_selection_progress_bar gives a message ending in
    // id/register_country_selection_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
