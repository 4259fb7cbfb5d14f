/*
 * Gives typed access to the overlay_white_guideline layout's two guidelines, marking its end and
 * its start. There is no inflate method, so callers must pass an existing view tree to bind. bind
 * finds the end guideline and then the start guideline by id, and throws for the first one that is
 * missing.
 */
package it.galvenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class OverlayWhiteGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline overlayWhiteGuidelineEnd;

  @NonNull
  public final Guideline overlayWhiteGuidelineStart;

  private OverlayWhiteGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline overlayWhiteGuidelineEnd, @NonNull Guideline overlayWhiteGuidelineStart) {
    this.rootView = rootView;
    this.overlayWhiteGuidelineEnd = overlayWhiteGuidelineEnd;
    this.overlayWhiteGuidelineStart = overlayWhiteGuidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Casts rootView to ConstraintLayout, so it must be the layout's root view and not a child of
   * it.
   */
  @NonNull
  public static OverlayWhiteGuidelineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break reaches the throw below with id set to the guideline that was not found.
    missingId: {
      id = R.id.overlay_white_guideline_end;
      Guideline overlayWhiteGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (overlayWhiteGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.overlay_white_guideline_start;
      Guideline overlayWhiteGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (overlayWhiteGuidelineStart == null) {
        break missingId;
      }

      return new OverlayWhiteGuidelineBinding((ConstraintLayout) rootView, overlayWhiteGuidelineEnd,
          overlayWhiteGuidelineStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
