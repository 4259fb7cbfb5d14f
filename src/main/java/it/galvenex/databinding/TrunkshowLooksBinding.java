/*
 * Binds the layout_trunkshow_looks view tree to a ConstraintLayout root and three required
 * children: a collection name TextView, a TrunkshowLikeView and a looks ImageView. inflate builds
 * the tree and passes its root to bind. bind checks each id in order, builds the binding when all
 * are found, and otherwise throws NullPointerException naming the first missing id.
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

public final class TrunkshowLooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionName;

  /**
   * The TrunkshowLikeView found under like_view; a view of another type at that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TrunkshowLikeView likeView;

  @NonNull
  public final ImageView looksImage;

  private TrunkshowLooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionName, @NonNull TrunkshowLikeView likeView,
      @NonNull ImageView looksImage) {
    this.rootView = rootView;
    this.collectionName = collectionName;
    this.likeView = likeView;
    this.looksImage = looksImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrunkshowLooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without automatic attachment. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_trunkshow_looks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrunkshowLooksBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Ids are tried in the order collectionName, like_view, looks_image. The first id is written
    // in camelCase, so the message for it reads collectionName rather than an underscored name.
    missingId: {
      id = R.id.collectionName;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.like_view;
      TrunkshowLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.looks_image;
      ImageView looksImage = ViewBindings.findChildViewById(rootView, id);
      if (looksImage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new TrunkshowLooksBinding((ConstraintLayout) rootView, collectionName, likeView,
          looksImage);
    }
    // Resolves the stored id to its resource name; if only looks_image is missing, the two earlier
    // lookups pass and the message names looks_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
