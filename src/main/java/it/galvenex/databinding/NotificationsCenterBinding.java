/*
 * Binds the notifications center activity layout, whose only required child is a FrameLayout with
 * id container under a ConstraintLayout root. The one-argument inflate passes a null parent and
 * never attaches, so the root gets no parent layout params and the caller must place it. The
 * three-argument inflate and bind work the same way as in the other bindings.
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

public final class NotificationsCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout container;

  private NotificationsCenterBinding(ConstraintLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationsCenterBinding inflate(LayoutInflater inflater) {
    // Passing false matters here: with a null parent, true would reach parent.addView and throw.
    return inflate(inflater, null, false);
  }

  public static NotificationsCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationsCenterBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so any failure message names container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though
      // container was found.
      return new NotificationsCenterBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
