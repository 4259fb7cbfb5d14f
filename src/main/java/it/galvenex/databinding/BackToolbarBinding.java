/*
 * Binds an already inflated toolbar layout whose root is a Toolbar, resolving its back button and
 * inner container. There is no inflate method here, so the layout must be inflated elsewhere and
 * passed to bind.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class BackToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final Toolbar toolbarWithBack;

  private BackToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout toolbarContainer, @NonNull Toolbar toolbarWithBack) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbarWithBack = toolbarWithBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BackToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      Toolbar toolbarWithBack = (Toolbar) rootView;

      return new BackToolbarBinding((Toolbar) rootView, backButton, toolbarContainer,
          toolbarWithBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
