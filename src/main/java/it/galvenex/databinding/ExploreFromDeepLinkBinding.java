/*
 * Binds fragment_explore_from_deep_link, whose ConstraintLayout root holds one nested block that
 * is bound as AppBusyBinding. inflate builds the tree and calls bind. bind finds that block by the
 * id app_busy and wraps it, so appBusy.getRoot() returns the nested FrameLayout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ExploreFromDeepLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyBinding appBusy;

  private ExploreFromDeepLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy) {
    this.rootView = rootView;
    this.appBusy = appBusy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFromDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_from_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFromDeepLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_busy;
      // The view with id app_busy must itself be a FrameLayout, because AppBusyBinding.bind casts
      // it. A wrong type throws ClassCastException, not the missing-id message.
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      return new ExploreFromDeepLinkBinding((ConstraintLayout) rootView, binding_appBusy);
    }
    // Only app_busy can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
