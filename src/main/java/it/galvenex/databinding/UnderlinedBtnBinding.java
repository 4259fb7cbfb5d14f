/*
 * Binds a small layout holding a divider and a button under a ConstraintLayout root. inflate
 * creates it and bind finds both children by id, throwing with the name of the first missing one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class UnderlinedBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so widget-specific calls on it would need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button underlinedButton;

  private UnderlinedBtnBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button underlinedButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.underlinedButton = underlinedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlinedBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned root, not parent, goes to bind; the root is added to
    // parent manually when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_underlined_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlinedBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // divider is checked first, so if both children are missing the message names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.underlined_btn;
      Button underlinedButton = ViewBindings.findChildViewById(rootView, id);
      if (underlinedButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new UnderlinedBtnBinding((ConstraintLayout) rootView, divider, underlinedButton);
    }
    // Turns the id left by the failed lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
