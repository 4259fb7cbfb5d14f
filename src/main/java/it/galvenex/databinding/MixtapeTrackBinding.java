/*
 * Gives typed access to the artist, duration and title text views of a mixtape track row. inflate
 * builds the row using the parent only for layout parameters, attaches it on request, and routes
 * the root through bind. bind finds the three views in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class MixtapeTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  private MixtapeTrackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView artist,
      @NonNull TextView duration, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.duration = duration;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static MixtapeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mixtape_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixtapeTrackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. For example, a row without track_duration stops there, and track_title is never
    // searched.
    missingId: {
      id = R.id.track_artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.track_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.track_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new MixtapeTrackBinding((ConstraintLayout) rootView, artist, duration, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
