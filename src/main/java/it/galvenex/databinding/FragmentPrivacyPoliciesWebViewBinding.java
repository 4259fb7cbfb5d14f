/*
 * Binds the privacy-policy web view screen: a WebView, a busy indicator and a back toolbar under a
 * ConstraintLayout root. The busy indicator and toolbar are wrapped in their own binding types.
 * bind resolves the three ids in order, handing each included view to its binding's bind, and
 * throws with the first id that returns null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentPrivacyPoliciesWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBusyBinding progressBar;

  @NonNull
  public final BackToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private FragmentPrivacyPoliciesWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding progressBar, @NonNull BackToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPoliciesWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: a non-null parent supplies layout params and the root is
    // added in the next step. That step requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privacy_policies_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPoliciesWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The ids here carry a screen prefix that the field names lack, so the field progressBar
      // maps to this longer id.
      id = R.id.fragment_privacy_policy_web_view_progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      AppBusyBinding binding_progressBar = AppBusyBinding.bind(progressBar);

      id = R.id.fragment_privacy_policy_web_view_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      id = R.id.fragment_privacy_policy_web_view_wv;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPrivacyPoliciesWebViewBinding((ConstraintLayout) rootView,
          binding_progressBar, binding_toolbar, webView);
    }
    // Names the id of the failing lookup. For a layout missing only the WebView, both wrappers are
    // built first and the message names fragment_privacy_policy_web_view_wv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
