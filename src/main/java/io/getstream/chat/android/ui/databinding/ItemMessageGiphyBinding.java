/*
 * Maps the stream_ui_item_message_giphy layout to typed fields. The ConstraintLayout root holds a
 * card view, a preview image and an icon, query and label texts, a progress bar, three text
 * controls, three dividers, two guidelines, a footnote and a gap view. inflate creates the tree
 * and passes it to bind. bind finds all sixteen children before it calls the private constructor,
 * so no field of a returned binding is null. The fields are final, so callers read the same views
 * for the binding's whole lifetime.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;

public final class ItemMessageGiphyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelButton, sendButton and shuffleButton are TextViews, not Buttons, so only the TextView
   * API is reachable through these fields.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FootnoteView footnote;

  @NonNull
  public final GapView gapView;

  @NonNull
  public final ImageView giphyIconImageView;

  @NonNull
  public final TextView giphyLabelTextView;

  /**
   * A Material ShapeableImageView, so shape and corner styling can be applied to the preview
   * beyond what a plain ImageView offers.
   */
  @NonNull
  public final ShapeableImageView giphyPreview;

  @NonNull
  public final TextView giphyQueryTextView;

  /**
   * Divider fields are typed as plain View, so only the base View API is available on them.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * ConstraintLayout Guidelines draw nothing and hold no content; they are positions that other
   * constraints in the layout can refer to.
   */
  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView shuffleButton;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Private, so bind is the only entry point; the constructor only stores references that bind has
   * already checked.
   */
  private ItemMessageGiphyBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final TextView cancelButton,
      @NonNull final MaterialCardView cardView,
      @NonNull final FootnoteView footnote,
      @NonNull final GapView gapView,
      @NonNull final ImageView giphyIconImageView,
      @NonNull final TextView giphyLabelTextView,
      @NonNull final ShapeableImageView giphyPreview,
      @NonNull final TextView giphyQueryTextView,
      @NonNull final View horizontalDivider,
      @NonNull final ProgressBar loadingProgressBar,
      @NonNull final Guideline marginEnd,
      @NonNull final Guideline marginStart,
      @NonNull final TextView sendButton,
      @NonNull final TextView shuffleButton,
      @NonNull final View verticalDivider1,
      @NonNull final View verticalDivider2
  ) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.footnote = footnote;
    this.gapView = gapView;
    this.giphyIconImageView = giphyIconImageView;
    this.giphyLabelTextView = giphyLabelTextView;
    this.giphyPreview = giphyPreview;
    this.giphyQueryTextView = giphyQueryTextView;
    this.horizontalDivider = horizontalDivider;
    this.loadingProgressBar = loadingProgressBar;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.sendButton = sendButton;
    this.shuffleButton = shuffleButton;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up sixteen children one after another and assigns id before each lookup. A null result
   * skips the rest of the nested chain and leaves the labeled block with id naming the view that
   * failed. For example, if cancelButton and cardView are found but footnote is not, id holds
   * R.id.footnote and the exception names that resource. When several views are missing, the
   * lookup order decides which ID is reported.
   */
  @NonNull
  public static ItemMessageGiphyBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      final TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
        id = R.id.cardView;
        final MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
          id = R.id.footnote;
          final FootnoteView footnote = ViewBindings.findChildViewById(rootView, id);
          if (footnote != null) {
            id = R.id.gapView;
            final GapView gapView = ViewBindings.findChildViewById(rootView, id);
            if (gapView != null) {
              id = R.id.giphyIconImageView;
              final ImageView giphyIconImageView = ViewBindings.findChildViewById(rootView, id);
              if (giphyIconImageView != null) {
                id = R.id.giphyLabelTextView;
                final TextView giphyLabelTextView = ViewBindings.findChildViewById(rootView, id);
                if (giphyLabelTextView != null) {
                  id = R.id.giphyPreview;
                  final ShapeableImageView giphyPreview = ViewBindings.findChildViewById(rootView, id);
                  if (giphyPreview != null) {
                    id = R.id.giphyQueryTextView;
                    final TextView giphyQueryTextView = ViewBindings.findChildViewById(rootView, id);
                    if (giphyQueryTextView != null) {
                      id = R.id.horizontalDivider;
                      final View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
                      if (horizontalDivider != null) {
                        id = R.id.loadingProgressBar;
                        final ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
                        if (loadingProgressBar != null) {
                          id = R.id.marginEnd;
                          final Guideline marginEnd = ViewBindings.findChildViewById(rootView, id);
                          if (marginEnd != null) {
                            id = R.id.marginStart;
                            final Guideline marginStart = ViewBindings.findChildViewById(rootView, id);
                            if (marginStart != null) {
                              id = R.id.sendButton;
                              final TextView sendButton = ViewBindings.findChildViewById(rootView, id);
                              if (sendButton != null) {
                                id = R.id.shuffleButton;
                                final TextView shuffleButton = ViewBindings.findChildViewById(rootView, id);
                                if (shuffleButton != null) {
                                  id = R.id.verticalDivider1;
                                  final View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
                                  if (verticalDivider1 != null) {
                                    id = R.id.verticalDivider2;
                                    final View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
                                    if (verticalDivider2 != null) {
                                      // The root is cast only after every child is found, so a
                                      // root that is not a ConstraintLayout raises
                                      // ClassCastException only when all the lookups succeed.
                                      return new ItemMessageGiphyBinding((ConstraintLayout) rootView, cancelButton, cardView, footnote, gapView, giphyIconImageView, giphyLabelTextView, giphyPreview, giphyQueryTextView, horizontalDivider, loadingProgressBar, marginEnd, marginStart, sendButton, shuffleButton, verticalDivider1, verticalDivider2);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name of the failing ID for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMessageGiphyBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Inflates without attaching so the parent's layout params still apply. The row is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.stream_ui_item_message_giphy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
