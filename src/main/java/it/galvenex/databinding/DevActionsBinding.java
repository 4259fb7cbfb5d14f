/*
 * Binds the activity_dev_actions layout, whose only required child is a SwitchCompat. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument form
 * inflates, attaches the root if asked, and passes it to bind, which throws if the switch id is
 * absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class DevActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat screenshotSwitch;

  private DevActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat screenshotSwitch) {
    this.rootView = rootView;
    this.screenshotSwitch = screenshotSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied, and false keeps addView from
    // ever being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dev_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The switch is bound from the enableScreenshot id, so that id, not the field name, must
      // exist in the layout.
      id = R.id.enableScreenshot;
      SwitchCompat screenshotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenshotSwitch == null) {
        break missingId;
      }

      return new DevActionsBinding((ConstraintLayout) rootView, screenshotSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
