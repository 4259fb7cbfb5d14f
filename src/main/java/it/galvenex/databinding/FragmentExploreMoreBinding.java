package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binds fragment_explore_more. toolbar is a nested AccountToolbarBinding over an included layout, not a
 * Toolbar widget.
 */
public final class FragmentExploreMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton floatingButton;

  @NonNull
  public final RecyclerView moreRecyclerView;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final AccountToolbarBinding toolbar;

  private FragmentExploreMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton floatingButton, @NonNull RecyclerView moreRecyclerView,
      @NonNull TextView moreTitle, @NonNull AccountToolbarBinding toolbar) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.moreRecyclerView = moreRecyclerView;
    this.moreTitle = moreTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The field floatingButton is looked up by chat_floating_button. Field names here do not
      // follow the IDs, so search by ID when tracing a view.
      id = R.id.chat_floating_button;
      ImageButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.navigation_more_recycler_view;
      RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.navigation_more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because only the included layout's root carries this ID. The views
      // inside it are bound by AccountToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so AccountToolbarBinding.bind never receives null here. An
      // exception from it propagates as-is, and id is not used.
      AccountToolbarBinding binding_toolbar = AccountToolbarBinding.bind(toolbar);

      return new FragmentExploreMoreBinding((ConstraintLayout) rootView, floatingButton,
          moreRecyclerView, moreTitle, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
