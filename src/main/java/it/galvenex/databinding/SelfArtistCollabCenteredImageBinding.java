/*
 * Binds layout_self_artist_collab_centered_image, a single ImageView inside a ConstraintLayout
 * root. inflate creates the tree and bind resolves the image or throws naming the missing id.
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

public final class SelfArtistCollabCenteredImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
@NonNull
  public final ImageView centeredImage;

private SelfArtistCollabCenteredImageBinding(@NonNull ConstraintLayout root,
    @NonNull ImageView centeredImage) {
this.root = root;
    this.centeredImage = centeredImage;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelfArtistCollabCenteredImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the attachToParent flag is applied by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_self_artist_collab_centered_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfArtistCollabCenteredImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // centered_pic is the only required child, so the block's sole break leaves id set to it.
      id = R.id.centered_pic;
      ImageView centeredImage = ViewBindings.findChildViewById(rootView, id);
      if (centeredImage == null) {
        break missingId;
      }

      // Casting the root without a check means a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new SelfArtistCollabCenteredImageBinding((ConstraintLayout) rootView, centeredImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
