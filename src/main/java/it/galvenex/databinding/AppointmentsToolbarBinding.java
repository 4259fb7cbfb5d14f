/*
 * Binds a Toolbar root and its skip ImageButton child, and offers only bind, so the caller must
 * supply an already inflated view. The rootView and toolbar fields end up holding the same Toolbar
 * object.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppointmentsToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  public final Toolbar toolbar;

  public final ImageButton skipButton;

  private AppointmentsToolbarBinding(Toolbar rootView, Toolbar toolbar, ImageButton skipButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.skipButton = skipButton;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static AppointmentsToolbarBinding bind(View rootView) {
    // The root view is itself the toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    missingId: {
      // A root that is not a Toolbar has already thrown ClassCastException above, before this
      // lookup runs.
      id = R.id.skip_button;
      ImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Both Toolbar arguments are the same object, once cast here and once through the local
      // above.
      return new AppointmentsToolbarBinding((Toolbar) rootView, toolbar, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
