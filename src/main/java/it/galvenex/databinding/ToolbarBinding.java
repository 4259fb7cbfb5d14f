/*
 * Binds a layout whose root view is itself the Toolbar. bind finds the close button and the
 * container among the root's children by id. The toolbar field and the root are the same view
 * object. There is no inflate, so bind is always given a view that is already built.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ToolbarBinding implements ViewBinding {

  private final Toolbar rootView;

  public final ImageButton closeButton;

  public final ConstraintLayout toolbarContainer;

  public final Toolbar toolbar;

  private ToolbarBinding(
      Toolbar rootView,
      ImageButton closeButton,
      ConstraintLayout toolbarContainer,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The toolbar is not looked up: it is the root, so this cast throws ClassCastException if
      // the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, closeButton, toolbarContainer, toolbar);
    }
    // id still holds the last id tried, which is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
