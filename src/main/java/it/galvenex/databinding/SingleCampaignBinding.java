/*
 * Gives typed access to the views of the single campaign screen: two toolbars, three image
 * buttons, a progress bar, a list and a title. inflate builds R.layout.fragment_single_campaign
 * and passes the root to bind. bind looks up eight children in a fixed order and creates the
 * instance only when all are present. The first missing view raises a NullPointerException
 * carrying its resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SingleCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * The lookup casts to the appcompat Toolbar class, so a platform android.widget.Toolbar under
   * single_campaign_bottom_toolbar or single_campaign_toolbar would fail the cast.
   */
  @NonNull
  public final Toolbar bottomToolbar;

  @NonNull
  public final ImageButton changeLayoutButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private SingleCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chatFloatingButton, @NonNull ImageButton backButton,
      @NonNull Toolbar bottomToolbar, @NonNull ImageButton changeLayoutButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.chatFloatingButton = chatFloatingButton;
    this.backButton = backButton;
    this.bottomToolbar = bottomToolbar;
    this.changeLayoutButton = changeLayoutButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches it if
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_single_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other ids here, chat_floating_button has no screen prefix. It is looked up the
      // same way, among the descendants of rootView.
      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.single_campaign_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.single_campaign_bottom_toolbar;
      Toolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.single_campaign_change_layout;
      ImageButton changeLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLayoutButton == null) {
        break missingId;
      }

      id = R.id.single_campaign_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.single_campaign_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.single_campaign_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.single_campaign_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root of fragment_single_campaign to be a ConstraintLayout; otherwise this
      // cast throws.
      return new SingleCampaignBinding((ConstraintLayout) rootView, chatFloatingButton, backButton,
          bottomToolbar, changeLayoutButton, progressBar, recyclerView, title, toolbar);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
