/*
 * Binds the streaming-platform selection screen under a ConstraintLayout root: a list, labels, a
 * divider, an indeterminate bar frame, an info container and an included skip toolbar. inflate
 * hands the new tree to bind, which checks the seven ids in a fixed order. bind only builds the
 * instance when every lookup succeeds. The toolbar is stored as a ToolbarSkipBinding built from
 * the found view, not as the view itself.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentSelectStreamingPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alsoOnLabel;

  /**
   * Typed only as View, so an element of any class with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout indeterminateBar;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView streamingPlatformNoContentText;

  @NonNull
  public final ToolbarSkipBinding toolbar;

  private FragmentSelectStreamingPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alsoOnLabel, @NonNull View divider, @NonNull FrameLayout indeterminateBar,
      @NonNull ConstraintLayout infoContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView streamingPlatformNoContentText, @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.alsoOnLabel = alsoOnLabel;
    this.divider = divider;
    this.indeterminateBar = indeterminateBar;
    this.infoContainer = infoContainer;
    this.recyclerView = recyclerView;
    this.streamingPlatformNoContentText = streamingPlatformNoContentText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStreamingPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only lends layout params. Attaching is left to the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_streaming_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStreamingPlatformBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.also_on_label;
      TextView alsoOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (alsoOnLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indeterminate_bar;
      FrameLayout indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field and the id differ in wording, so searching the layout for the field name will
      // not find this view. The id below, as written, is what the layout must declare.
      id = R.id.streaming_platfom_no_content_available;
      TextView streamingPlatformNoContentText = ViewBindings.findChildViewById(rootView, id);
      if (streamingPlatformNoContentText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarSkipBinding.bind runs only after the six earlier views were found, so it is the
      // last check before construction.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      return new FragmentSelectStreamingPlatformBinding((ConstraintLayout) rootView, alsoOnLabel,
          divider, indeterminateBar, infoContainer, recyclerView, streamingPlatformNoContentText,
          binding_toolbar);
    }
    // Reports the id set by the failing step. If recycler_view is absent, the first four lookups
    // succeed, the message names recycler_view and the toolbar is never inspected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
