/*
 * Gives typed access to the manual-verification purchase channel layout: a ConstraintLayout root
 * with a channel list, a close button and a text. inflate creates the tree and passes its root to
 * bind. bind resolves the three children in order and throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TenthLifePurchaseChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Found under R.id.thenthLifePurchaseChannel; the field name does not follow the id.
   */
  @NonNull
  public final TextView purchaseChannelText;

  private TenthLifePurchaseChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelsRecyclerView, @NonNull ImageButton closeButton,
      @NonNull TextView purchaseChannelText) {
    this.rootView = rootView;
    this.channelsRecyclerView = channelsRecyclerView;
    this.closeButton = closeButton;
    this.purchaseChannelText = purchaseChannelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenthLifePurchaseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the layout root is what bind receives. A given parent still provides
    // layout params, and attaching is done by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tenth_life_manual_verification_purchase_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifePurchaseChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If closeButton is missing, id holds R.id.closeButton at the break, the text lookup never
    // runs, and the message names closeButton.
    missingId: {
      id = R.id.channelsRecyclerView;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.thenthLifePurchaseChannel;
      TextView purchaseChannelText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseChannelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new TenthLifePurchaseChannelBinding((ConstraintLayout) rootView,
          channelsRecyclerView, closeButton, purchaseChannelText);
    }
    // Reached only after a break, with id on the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
