/*
 * Binds the home feed image item layout to typed references, including a nested binding for an
 * included progress bar layout. inflate creates the tree and calls bind. bind treats the root as
 * the item layout, binds the included layout through its own binding class, then resolves the
 * text, image and label views. The first required id not found ends binding with an exception
 * naming it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.animatedLabels.AnimatedLabels;

public final class HomeFeedImageItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout itemLayout;

  @NonNull
  public final FrameLayoutBinding progressBarBinding;

  public final TextView unlockText;

  public final ImageView imageView;

  public final AnimatedLabels labels;

  private HomeFeedImageItemBinding(ConstraintLayout rootView, ConstraintLayout itemLayout,
      FrameLayoutBinding progressBarBinding, TextView unlockText, ImageView imageView,
      AnimatedLabels labels) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.progressBarBinding = progressBarBinding;
    this.unlockText = unlockText;
    this.imageView = imageView;
    this.labels = labels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_feed_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The item layout is the root itself, so it is cast rather than looked up. findChildViewById
      // only searches children and would not return the root.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.home_feed_item_image_progress_bar;
      // Fetched as a plain View because the included layout is wrapped by its own binding type
      // next rather than used directly.
      View progressBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBinding == null) {
        break missingId;
      }
      // Delegating to FrameLayoutBinding.bind gives the included tree its own holder. Anything
      // thrown there is not caught and passes straight to the caller.
      FrameLayoutBinding binding_progressBarBinding = FrameLayoutBinding.bind(progressBarBinding);

      id = R.id.home_feed_item_image_unlock_text;
      TextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.home_feed_item_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labels;
      AnimatedLabels labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as itemLayout, so both fields refer to the same
      // ConstraintLayout.
      return new HomeFeedImageItemBinding((ConstraintLayout) rootView, itemLayout,
          binding_progressBarBinding, unlockText, imageView, labels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
