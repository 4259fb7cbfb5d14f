/*
 * Binds the love-wall filter screen: a ConstraintLayout root with a title, a RecyclerView, a
 * footer, two SlButton buttons and an included toolbar wrapped by ToolbarBinding. inflate creates
 * the tree and passes it to bind. bind looks the children up in order and throws, naming the first
 * missing ID, so a returned holder always has every field set. rootLayout is the root itself, not
 * a separate child.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class LoveWallFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlButton clearButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final SlButton saveButton;

  @NonNull
  public final TextView title;

  /**
   * Nested holder built by ToolbarBinding.bind from the view found under R.id.toolbar. Toolbar
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private LoveWallFilterBinding(@NonNull ConstraintLayout rootView, @NonNull SlButton clearButton,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout footer,
      @NonNull RecyclerView itemsRecyclerView, @NonNull SlButton saveButton,
      @NonNull TextView title, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.rootLayout = rootLayout;
    this.footer = footer;
    this.itemsRecyclerView = itemsRecyclerView;
    this.saveButton = saveButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveWallFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent supplies layout parameters only, and
    // it is added afterwards if requested. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_love_wall_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveWallFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Views are checked in the order written, so only the first missing one is named; later ones
    // are never looked up.
    missingId: {
      id = R.id.clear_button;
      SlButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is rootView itself. The cast sits between lookups,
      // so a root of the wrong type throws ClassCastException after clear_button is found and
      // before footer is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.items_recyclerview;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View so that its presence can be checked before it is
      // wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws propagates from this line, not through the missingId
      // exit below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new LoveWallFilterBinding((ConstraintLayout) rootView, clearButton, rootLayout, footer,
          itemsRecyclerView, saveButton, title, binding_toolbar);
    }
    // The reported name is the full package:type/entry form of id. For example, a missing title is
    // reported by the name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
