/*
 * Binds a reactions panel with a CardView root that holds a title text and a RecyclerView. bind
 * looks up the list, stores the root itself as rootCardView so that it equals rootView, and then
 * looks up the title. A missing child ends in a NullPointerException naming its id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class UserReactionsViewBinding implements ViewBinding {
  private final CardView rootView;

  public final RecyclerView recyclerView;

  public final CardView rootCardView;

  public final TextView userReactionsTitleTextView;

  private UserReactionsViewBinding(CardView rootView, RecyclerView recyclerView,
      CardView rootCardView, TextView userReactionsTitleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootCardView = rootCardView;
    this.userReactionsTitleTextView = userReactionsTitleTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static UserReactionsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching; addView below attaches only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_user_reactions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserReactionsViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a CardView throws
      // ClassCastException only after recyclerView has been found.
      CardView rootCardView = (CardView) rootView;

      id = R.id.userReactionsTitleTextView;
      TextView userReactionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (userReactionsTitleTextView == null) {
        break missingId;
      }

      return new UserReactionsViewBinding((CardView) rootView, recyclerView, rootCardView,
          userReactionsTitleTextView);
    }
    // Only a break reaches here, so id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
