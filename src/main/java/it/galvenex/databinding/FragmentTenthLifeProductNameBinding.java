/*
 * Gives typed access to the fragment_tenth_life_product_name layout. inflate builds the view tree
 * and passes its root to bind. bind finds a nested busy layout, a list, a close button, a text
 * input layout with its edit text, and a title by id, then returns them in one holder. The lookups
 * run in that order, and the first one that returns null makes bind throw with that id's resource
 * name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

/**
 * Binds fragment_tenth_life_product_name. appBusy wraps an included layout through
 * AppBusyBinding rather than holding a plain view.
 */
public final class FragmentTenthLifeProductNameBinding implements ViewBinding {

  /**
   * Exposed through getRoot; the constructor stores the root after bind has cast it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * SLTextInputLayout and SLTextInputEditText are the project's own input types. bind looks them
   * up under two separate ids, input_layout and product_name_edit_text, and checks each one on its
   * own.
   */
  @NonNull
  public final SLTextInputLayout inputLayout;

  @NonNull
  public final SLTextInputEditText productNameEditText;

  @NonNull
  public final TextView tenthLifeProductNameTitle;

  private FragmentTenthLifeProductNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull RecyclerView channelsRecyclerView,
      @NonNull ImageButton closeButton, @NonNull SLTextInputLayout inputLayout,
      @NonNull SLTextInputEditText productNameEditText, @NonNull TextView tenthLifeProductNameTitle) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.channelsRecyclerView = channelsRecyclerView;
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
    this.productNameEditText = productNameEditText;
    this.tenthLifeProductNameTitle = tenthLifeProductNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTenthLifeProductNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root is added to a parent only by the step that follows.
    View root = inflater.inflate(R.layout.fragment_tenth_life_product_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTenthLifeProductNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id before it searches, so a break reports the exact view that was not
    // found. For example, a missing close button leaves id equal to R.id.closeButton.
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // AppBusyBinding.bind only wraps the include's root; the remaining ids are checked after it.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      // The ids are used as the resource names have them, which here include camelCase names such
      // as channelsRecyclerView and closeButton.
      id = R.id.channelsRecyclerView;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      SLTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.product_name_edit_text;
      SLTextInputEditText productNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (productNameEditText == null) {
        break missingId;
      }

      id = R.id.tenth_life_product_name_title;
      TextView tenthLifeProductNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenthLifeProductNameTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root is another
      // type.
      return new FragmentTenthLifeProductNameBinding((ConstraintLayout) rootView, binding_appBusy,
          channelsRecyclerView, closeButton, inputLayout, productNameEditText, tenthLifeProductNameTitle);
    }
    // Reached only after a break, with id still naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
