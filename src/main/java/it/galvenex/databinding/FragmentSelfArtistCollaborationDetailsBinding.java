/*
 * Gives typed, non-null access to the close button, title and body text of the
 * fragment_self_artist_collaboration_details layout, whose root is a ConstraintLayout. inflate
 * inflates it detached, optionally adds it to the parent, and passes it to bind, which finds the
 * three views or throws for the first missing one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FragmentSelfArtistCollaborationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView selfArtistCollabDetailsBody;

  @NonNull
  public final TextView selfArtistCollabDetailsTitle;

  private FragmentSelfArtistCollaborationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull TextView selfArtistCollabDetailsBody,
      @NonNull TextView selfArtistCollabDetailsTitle) {
    this.rootView = rootView;
    this.close = close;
    this.selfArtistCollabDetailsBody = selfArtistCollabDetailsBody;
    this.selfArtistCollabDetailsTitle = selfArtistCollabDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSelfArtistCollaborationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_artist_collaboration_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close, then body, then title, so if several are missing the error names close; the root
   * must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentSelfArtistCollaborationDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.self_artist_collab_details_body;
      TextView selfArtistCollabDetailsBody = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabDetailsBody == null) {
        break missingId;
      }

      id = R.id.self_artist_collab_details_title;
      TextView selfArtistCollabDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfArtistCollabDetailsTitle == null) {
        break missingId;
      }

      return new FragmentSelfArtistCollaborationDetailsBinding((ConstraintLayout) rootView, close,
          selfArtistCollabDetailsBody, selfArtistCollabDetailsTitle);
    }
    // Converts the failing id to its resource name, for example one ending in
    // id/self_artist_collab_details_title, and throws with it, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
