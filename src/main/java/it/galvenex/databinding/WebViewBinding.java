/*
 * Binds a layout rooted in a FrameLayout that holds a WebView and a LinearLayout container.
 * inflate builds the layout, attaches it only on request, and passes the root to bind. bind finds
 * both children and throws a NullPointerException naming the first one missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class WebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so the layout must keep one at the
   * top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout videoPlayerViewContainer;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout videoPlayerViewContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.videoPlayerViewContainer = videoPlayerViewContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters; with attachToParent true it must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // The container is searched before the web view, so if both are missing the message names
    // videoPlayerViewContainer, and web_view is never searched.
    missingId: {
      id = R.id.videoPlayerViewContainer;
      LinearLayout videoPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerViewContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast throws ClassCastException unless the root is a
      // FrameLayout.
      return new WebViewBinding((FrameLayout) rootView, videoPlayerViewContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
