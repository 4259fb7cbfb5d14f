/*
 * Wraps an already inflated layout whose root is a LinearLayoutCompat and exposes its app_busy
 * progress bar. There is no inflate helper here, so bind is the only way to get an instance.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppBusyLinearBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar appBusy;

  private AppBusyLinearBinding(@NonNull LinearLayoutCompat rootView, @NonNull ProgressBar appBusy) {
    this.rootView = rootView;
    this.appBusy = appBusy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBusyLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the exception after the block name app_busy if it is
      // absent. The cast below fails with ClassCastException if the root is any other layout type.
      id = R.id.app_busy;
      ProgressBar appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }

      return new AppBusyLinearBinding((LinearLayoutCompat) rootView, appBusy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
