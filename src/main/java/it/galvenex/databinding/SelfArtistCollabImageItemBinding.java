/*
 * Binds the self artist collab image collection item layout, whose ConstraintLayout root must
 * contain one ImageView. Callers use inflate for a new item or bind for an existing root. Both
 * paths end in bind, which throws rather than return a binding with a null image.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SelfArtistCollabImageItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView selfArtistCollabImageCollectionImage;

  private SelfArtistCollabImageItemBinding(ConstraintLayout rootView,
      ImageView selfArtistCollabImageCollectionImage) {
    this.rootView = rootView;
    this.selfArtistCollabImageCollectionImage = selfArtistCollabImageCollectionImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelfArtistCollabImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the item root as the return value; attaching to parent happens
    // only afterwards, if requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_self_artist_collab_image_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfArtistCollabImageItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout must keep a view with this id, and keep it an ImageView, or bind throws at
      // runtime.
      id = R.id.self_artist_collab_image_collection_image;
      ImageView selfArtistCollabImageCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabImageCollectionImage == null) {
        break missingId;
      }

      return new SelfArtistCollabImageItemBinding((ConstraintLayout) rootView,
          selfArtistCollabImageCollectionImage);
    }
    // Reached only after the break above, so id is always the image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
