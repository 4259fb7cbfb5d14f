/*
 * Binds the fallback catalogue screen: a WebView plus two included sub-layouts, each held as its
 * own binding object, under a FrameLayout root. bind finds each child by id and passes each
 * included view to that type's bind before moving on. Any exception from a nested bind is
 * therefore raised before the WebView is looked up.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentFallbackCatalogueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayoutBinding progressBar;

  @NonNull
  public final BackToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private FragmentFallbackCatalogueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayoutBinding progressBar, @NonNull BackToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFallbackCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fallback_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFallbackCatalogueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view is wrapped by FrameLayoutBinding.bind, so progressBar holds that binding
      // object, not the raw view.
      FrameLayoutBinding binding_progressBar = FrameLayoutBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout top element; any other class throws
      // ClassCastException.
      return new FragmentFallbackCatalogueBinding((FrameLayout) rootView, binding_progressBar,
          binding_toolbar, webView);
    }
    // id holds the id of the lookup that returned null, e.g. R.id.toolbar if progress_bar was
    // found but toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
