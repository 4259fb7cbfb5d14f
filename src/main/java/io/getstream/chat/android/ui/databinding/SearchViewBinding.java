/*
 * Binds the stream_ui_search_view layout: a ConstraintLayout root with a clear-input image, an
 * EditText input field and a search icon image. inflate creates the tree and passes it to bind.
 * bind looks up the three children in that order and throws a NullPointerException naming the
 * first missing ID; otherwise the private constructor stores the checked references.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearInputButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView searchIcon;

  private SearchViewBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final ImageView clearInputButton,
      @NonNull final EditText inputField,
      @NonNull final ImageView searchIcon
  ) {
    this.rootView = rootView;
    this.clearInputButton = clearInputButton;
    this.inputField = inputField;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is set before each lookup, so on a null result the labeled block exits still holding the ID
   * to report. If clearInputButton is present but inputField is not, for instance, the error names
   * inputField. A root that is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static SearchViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.clearInputButton;
      final ImageView clearInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearInputButton != null) {
        id = R.id.inputField;
        final EditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField != null) {
          id = R.id.searchIcon;
          final ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
          if (searchIcon != null) {
            return new SearchViewBinding((ConstraintLayout) rootView, clearInputButton, inputField, searchIcon);
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchViewBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Inflating with attachToRoot false keeps the parent's layout params without attaching; the
    // view is added only when attachToParent is true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.stream_ui_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
