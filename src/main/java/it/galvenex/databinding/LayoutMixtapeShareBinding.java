/*
 * Binds layout_mixtape_share, a ConstraintLayout holding an arrow ImageView and a share TextView,
 * into typed fields. inflate builds the view tree and delegates to bind, which finds both children
 * by id and throws a NullPointerException naming the first missing one.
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

public final class LayoutMixtapeShareBinding implements ViewBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView playlistShare;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutMixtapeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView playlistShare) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.playlistShare = playlistShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMixtapeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply the root's layout params. Attaching is done
    // separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mixtape_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMixtapeShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // For example, if arrow_image is found but playlist_share is not, id was last set to
    // playlist_share, and that name appears in the exception.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.playlist_share;
      TextView playlistShare = ViewBindings.findChildViewById(rootView, id);
      if (playlistShare == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The root cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMixtapeShareBinding((ConstraintLayout) rootView, arrowImage, playlistShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
