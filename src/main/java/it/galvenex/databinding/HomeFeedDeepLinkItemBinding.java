/*
 * Binds the views of the home feed deep link item layout. inflate builds the layout and passes its
 * root to bind, which finds the image view, the included progress view and the labels, and throws
 * a NullPointerException naming the first one missing. The root itself is exposed twice, through
 * getRoot and as container.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.animatedLabels.AnimatedLabels;

public final class HomeFeedDeepLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deepLinkImageView;

  /**
   * Holds a nested binding around the included progress view, not the raw view; it is built by
   * AppBusyBinding.bind from the child found under its id.
   */
  @NonNull
  public final AppBusyBinding progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AnimatedLabels labels;

  private HomeFeedDeepLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deepLinkImageView, @NonNull AppBusyBinding progressBar,
      @NonNull ConstraintLayout container, @NonNull AnimatedLabels labels) {
    this.rootView = rootView;
    this.deepLinkImageView = deepLinkImageView;
    this.progressBar = progressBar;
    this.container = container;
    this.labels = labels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only when attachToParent is true, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static HomeFeedDeepLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_feed_deep_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedDeepLinkItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.home_feed_deep_link_image_view;
      ImageView deepLinkImageView = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkImageView == null) {
        break missingId;
      }

      id = R.id.home_feed_deep_link_progress_bar;
      // Looked up as a plain View because it is only handed on to AppBusyBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so this call never passes null to AppBusyBinding.bind.
      AppBusyBinding binding_progressBar = AppBusyBinding.bind(progressBar);

      // Taken from the root instead of looked up, so it can never take the missing-view path. The
      // cast still throws ClassCastException for a root of another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.labels;
      AnimatedLabels labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      return new HomeFeedDeepLinkItemBinding((ConstraintLayout) rootView, deepLinkImageView,
          binding_progressBar, container, labels);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
