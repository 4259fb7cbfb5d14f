/*
 * Binds the layout_loader_light_theme layout, a ConstraintLayout root with one ProgressBar child.
 * inflate builds the tree, attaches it only on request, and passes it to bind. bind returns the
 * binding or throws, naming the progress bar id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LoaderLightThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  private LoaderLightThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar indeterminateBar) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLightThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loader_light_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLightThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The progress bar is found by the lookbook_recycler_indeterminate_bar id, so that id must
      // appear in this layout even though it differs from the field name.
      id = R.id.lookbook_recycler_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new LoaderLightThemeBinding((ConstraintLayout) rootView, indeterminateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
