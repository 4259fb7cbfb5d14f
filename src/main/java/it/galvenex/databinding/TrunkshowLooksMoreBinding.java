/*
 * Binds the layout_trunkshow_looks_more layout. bind finds a TextView, a TrunkshowLikeView and an
 * ImageView by ID, and throws a NullPointerException naming the first one missing. The container
 * field is not looked up: it is the root itself, so root and container refer to the same
 * ConstraintLayout.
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
import it.galvenex.sl.views.trunkshow.TrunkshowLikeView;

/**
 * A view binding class for the layout_trunkshow_looks_more layout file.
 */
public final class TrunkshowLooksMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionName;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TrunkshowLikeView likeView;

  @NonNull
  public final ImageView looksImage;

  private TrunkshowLooksMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionName, @NonNull ConstraintLayout container,
      @NonNull TrunkshowLikeView likeView, @NonNull ImageView looksImage) {
    this.rootView = rootView;
    this.collectionName = collectionName;
    this.container = container;
    this.likeView = likeView;
    this.looksImage = looksImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds to parent only when attachToParent is true, in which case
   * parent must be non-null. The new tree is then validated through bind.
   */
  @NonNull
  public static TrunkshowLooksMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_trunkshow_looks_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrunkshowLooksMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collectionName;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      // No id is assigned for this step, so it can never trigger the missing-ID message. If the
      // root is not a ConstraintLayout, the cast throws ClassCastException here, before like_view
      // is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.like_view;
      TrunkshowLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.looksImage;
      ImageView looksImage = ViewBindings.findChildViewById(rootView, id);
      if (looksImage == null) {
        break missingId;
      }

      return new TrunkshowLooksMoreBinding((ConstraintLayout) rootView, collectionName, container,
          likeView, looksImage);
    }
    // id holds whichever lookup failed: collectionName, like_view or looksImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
