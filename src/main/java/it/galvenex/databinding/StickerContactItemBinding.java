/*
 * Gives typed access to a contact row: a divider, a forward arrow image and a title. inflate
 * builds the view tree and passes it to bind. bind finds the three children by id in that order
 * and throws a NullPointerException naming the first one absent.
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

public final class StickerContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView forwardView;

  @NonNull
  public final TextView title;

  private StickerContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView forwardView, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.forwardView = forwardView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; addView below attaches it when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sticker_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerContactItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // divider is checked first. If it and the title are both missing, the message names divider,
    // and no later lookup runs.
    missingId: {
      // ViewBindings.findChildViewById searches only inside rootView, so a view with a generic id
      // like divider or title elsewhere on screen is not matched.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forward_view;
      ImageView forwardView = ViewBindings.findChildViewById(rootView, id);
      if (forwardView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout,
      // otherwise ClassCastException.
      return new StickerContactItemBinding((ConstraintLayout) rootView, divider, forwardView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
