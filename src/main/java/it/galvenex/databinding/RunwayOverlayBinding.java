/*
 * Holds the views of the runway overlay screen, including two included item layouts and an
 * included back toolbar, each wrapped in its own binding. inflate builds the layout detached and
 * hands the root to bind. bind looks views up by id in field order, binds each include as soon as
 * it is found, and throws a NullPointerException naming the first missing id. overlayRoot is not
 * looked up at all: it is the root view itself, so overlayRoot and getRoot return the same object.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class RunwayOverlayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView runwayOverlayBg;

  public final ImageView runwayOverlayBgShadow;

  public final ConstraintLayout overlayRoot;

  public final ConstraintLayout overlayContents;

  /**
   * Binding of the first included item layout; that layout's views are reached through this
   * object, not through fields of this class.
   */
  public final RunwayOverlayItemBinding overlayItem1;

  public final RunwayOverlayItemBinding overlayItem2;

  public final View overlayItemDividerBottom;

  public final TextView overlaySubtitle;

  public final TextView overlayTitle;

  /**
   * Binding of the included toolbar layout found under R.id.toolbar.
   */
  public final ToolbarBackBinding toolbar;

  private RunwayOverlayBinding(ConstraintLayout rootView, ImageView runwayOverlayBg,
      ImageView runwayOverlayBgShadow, ConstraintLayout overlayRoot,
      ConstraintLayout overlayContents, RunwayOverlayItemBinding overlayItem1,
      RunwayOverlayItemBinding overlayItem2, View overlayItemDividerBottom,
      TextView overlaySubtitle, TextView overlayTitle, ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.runwayOverlayBg = runwayOverlayBg;
    this.runwayOverlayBgShadow = runwayOverlayBgShadow;
    this.overlayRoot = overlayRoot;
    this.overlayContents = overlayContents;
    this.overlayItem1 = overlayItem1;
    this.overlayItem2 = overlayItem2;
    this.overlayItemDividerBottom = overlayItemDividerBottom;
    this.overlaySubtitle = overlaySubtitle;
    this.overlayTitle = overlayTitle;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RunwayOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays off so the returned view is the overlay root; with attach on, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_runway_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RunwayOverlayBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.runway_overlay_bg;
      ImageView runwayOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (runwayOverlayBg == null) {
        break missingId;
      }

      id = R.id.runway_overlay_bg_shadow;
      ImageView runwayOverlayBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (runwayOverlayBgShadow == null) {
        break missingId;
      }

      // No lookup and no change to id here: the overlay root is the root view itself, so a root of
      // another type fails at this line with ClassCastException, before any later lookup runs.
      ConstraintLayout overlayRoot = (ConstraintLayout) rootView;

      id = R.id.runway_overlay_contents;
      ConstraintLayout overlayContents = ViewBindings.findChildViewById(rootView, id);
      if (overlayContents == null) {
        break missingId;
      }

      id = R.id.runway_overlay_item1;
      // Found as a plain View, because only its included binding is kept.
      View overlayItem1 = ViewBindings.findChildViewById(rootView, id);
      if (overlayItem1 == null) {
        break missingId;
      }
      // The include is bound at once, so a failure inside item 1 surfaces before item 2 or the
      // toolbar is checked. Any exception from that bind passes straight out of this method.
      RunwayOverlayItemBinding binding_overlayItem1 = RunwayOverlayItemBinding.bind(overlayItem1);

      id = R.id.runway_overlay_item2;
      View overlayItem2 = ViewBindings.findChildViewById(rootView, id);
      if (overlayItem2 == null) {
        break missingId;
      }
      RunwayOverlayItemBinding binding_overlayItem2 = RunwayOverlayItemBinding.bind(overlayItem2);

      id = R.id.runway_overlay_item_divider_bottom;
      View overlayItemDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayItemDividerBottom == null) {
        break missingId;
      }

      id = R.id.runway_overlay_subtitle;
      TextView overlaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (overlaySubtitle == null) {
        break missingId;
      }

      id = R.id.runway_overlay_title;
      TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the items: the found view is passed to ToolbarBackBinding.bind, and only
      // that binding is stored.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new RunwayOverlayBinding((ConstraintLayout) rootView, runwayOverlayBg,
          runwayOverlayBgShadow, overlayRoot, overlayContents, binding_overlayItem1,
          binding_overlayItem2, overlayItemDividerBottom, overlaySubtitle, overlayTitle,
          binding_toolbar);
    }
    // Only lookups made in this method reach this line; an exception from a nested bind call
    // leaves the method directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
