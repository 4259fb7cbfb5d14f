/*
 * Binds the activity_aboutme layout: inflate inflates it, optionally attaches it to a parent, and
 * then bind looks up the container FrameLayout and wraps it with the root cast to
 * ConstraintLayout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ActivityAboutmeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout container;

  private ActivityAboutmeBinding(ConstraintLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutmeBinding inflate(LayoutInflater inflater) {
    // Without a parent, the view is inflated unattached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutmeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done afterwards by addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_aboutme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutmeBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityAboutmeBinding((ConstraintLayout) rootView, container);
    }
    // getResourceName gives the full resource name of the id that was not found, which is used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
