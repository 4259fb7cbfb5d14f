/*
 * Holds direct references to the views of a closet list item. inflate creates the layout and
 * passes its root to bind. bind looks up the date text, the nested RecyclerView and the details
 * button by id, and fails with the resource name of the first one it does not find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ClosetItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView itemDate;

  public final RecyclerView itemRecyclerView;

  public final Button viewDetailsButton;

  private ClosetItemBinding(ConstraintLayout rootView, TextView itemDate,
      RecyclerView itemRecyclerView, Button viewDetailsButton) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemRecyclerView = itemRecyclerView;
    this.viewDetailsButton = viewDetailsButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClosetItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed so the layout params come from it, but attaching is left to addView:
    // inflating with attach on would return the parent, not the item root.
    View root = inflater.inflate(R.layout.layout_closet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClosetItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Ids are checked in this order, so only the first missing one is reported.
      id = R.id.closet_item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.closet_item_recyclerview;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.closet_view_details_button;
      Button viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ClosetItemBinding((ConstraintLayout) rootView, itemDate, itemRecyclerView,
          viewDetailsButton);
    }
    // getResourceName returns a name in the form package:id/closet_item_date, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
