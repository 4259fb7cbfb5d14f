/*
 * Binds the fragment_multi_campaign layout. bind checks six children in order: the chat button,
 * the app bar, the progress bar, the inner layout, the RecyclerView and the toolbar include. It
 * stops at the first one absent and throws a NullPointerException with that ID's resource name.
 * The toolbar include is wrapped by ToolbarBackBinding.bind, so callers reach its views through
 * that nested binding; inflate only creates the tree and delegates to bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;

/**
 * A view binding class for the fragment_multi_campaign layout file.
 */
public final class MultiCampaignBinding implements ViewBinding {
  /**
   * The inflated top view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final AppBarLayout multiCampaignBarLayout;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final ConstraintLayout multiCampaignLayout;

  @NonNull
  public final RecyclerView multiCampaignRecyclerView;

  @NonNull
  public final ToolbarBackBinding toolbar;

  private MultiCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chatFloatingButton, @NonNull AppBarLayout multiCampaignBarLayout,
      @NonNull ProgressBar indeterminateBar, @NonNull ConstraintLayout multiCampaignLayout,
      @NonNull RecyclerView multiCampaignRecyclerView, @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.chatFloatingButton = chatFloatingButton;
    this.multiCampaignBarLayout = multiCampaignBarLayout;
    this.indeterminateBar = indeterminateBar;
    this.multiCampaignLayout = multiCampaignLayout;
    this.multiCampaignRecyclerView = multiCampaignRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so that attaching is done here through addView. If attachToParent
   * is true and parent is null, this ends in a NullPointerException at addView.
   */
  @NonNull
  public static MultiCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCampaignBinding bind(@NonNull View rootView) {
    int id;
    // The check order decides which ID is reported. If both multi_campaign_layout and the toolbar
    // are absent, the break happens at multi_campaign_layout first, so that name appears in the
    // message.
    missingId: {
      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.multi_campaign_bar_layout;
      AppBarLayout multiCampaignBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiCampaignBarLayout == null) {
        break missingId;
      }

      id = R.id.multi_campaign_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.multi_campaign_layout;
      ConstraintLayout multiCampaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiCampaignLayout == null) {
        break missingId;
      }

      id = R.id.multi_campaign_recyclerview;
      RecyclerView multiCampaignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multiCampaignRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; any exception from ToolbarBackBinding.bind
      // propagates out of this method.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new MultiCampaignBinding((ConstraintLayout) rootView, chatFloatingButton,
          multiCampaignBarLayout, indeterminateBar, multiCampaignLayout, multiCampaignRecyclerView,
          binding_toolbar);
    }
    // id still holds the lookup that failed when this line runs, because every assignment to id
    // comes just before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
