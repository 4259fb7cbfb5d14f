/*
 * Binds the catalogue category item layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which finds the text and image children by id and keeps them with
 * the root in an immutable holder. A layout that lacks either id makes bind throw, and the message
 * names the missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CategoryItemBinding implements ViewBinding {

  private final LinearLayoutCompat rootView;

  public final AppCompatTextView description;

  public final AppCompatImageView icon;

  private CategoryItemBinding(LinearLayoutCompat rootView, AppCompatTextView description,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout
    // params. Attaching happens below through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_catalogue_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On any break, id holds the first id that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself is never searched for. It is cast, which throws ClassCastException if it
      // is not a LinearLayoutCompat.
      return new CategoryItemBinding((LinearLayoutCompat) rootView, description, icon);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
