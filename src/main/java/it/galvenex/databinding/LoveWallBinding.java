/*
 * Binds the love wall screen: a ConstraintLayout root with header, toolbar, buttons, a progress
 * bar, an empty-state text, a list, and an included layout bound through DeleteLoveBinding.
 * inflate builds the tree and hands it to bind, which looks up sixteen children by ID, casts the
 * root for rootLayout, and creates the binding. Field names do not always match IDs: filterButton
 * comes from love_wall_filter and titleText from love_wall_general_info_title, so trace a view by
 * its ID. A missing child ends in NullPointerException naming its ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import it.galvenex.sl.views.buttons.SlButton;

public final class LoveWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlButton addButton;

  @NonNull
  public final ConstraintLayout buttonArea;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton chatFloatingButton;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyLoveWall;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * Binding for the included layout with ID lookbook_not_found. Its class is DeleteLoveBinding, so
   * the field name, the ID and the binding type all differ.
   */
  @NonNull
  public final DeleteLoveBinding lookbookNotFound;

  @NonNull
  public final ImageButton loveWallBackButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Eighteen positional parameters whose order differs from both field order and lookup order; for
   * example, toolbar comes before toolbarContainer and toolbarLayout here. Any reordering must be
   * mirrored in the single call in bind.
   */
  private LoveWallBinding(@NonNull ConstraintLayout rootView, @NonNull SlButton addButton,
      @NonNull ConstraintLayout buttonArea, @NonNull Button cancelButton,
      @NonNull ImageButton chatFloatingButton, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView emptyLoveWall,
      @NonNull Button filterButton, @NonNull ConstraintLayout headerLayout,
      @NonNull ProgressBar indeterminateBar, @NonNull DeleteLoveBinding lookbookNotFound,
      @NonNull ImageButton loveWallBackButton, @NonNull RecyclerView recyclerView,
      @NonNull Button shareButton, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarContainer, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.buttonArea = buttonArea;
    this.cancelButton = cancelButton;
    this.chatFloatingButton = chatFloatingButton;
    this.rootLayout = rootLayout;
    this.emptyLoveWall = emptyLoveWall;
    this.filterButton = filterButton;
    this.headerLayout = headerLayout;
    this.indeterminateBar = indeterminateBar;
    this.lookbookNotFound = lookbookNotFound;
    this.loveWallBackButton = loveWallBackButton;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_love_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveWallBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check exits this block with id still naming its lookup, which is what the
    // message after the block reports.
    missingId: {
      id = R.id.add_button;
      SlButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when later children would also be missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.empty_love_wall;
      TextView emptyLoveWall = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoveWall == null) {
        break missingId;
      }

      id = R.id.lookbook_not_found;
      View lookbookNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lookbookNotFound == null) {
        break missingId;
      }
      // Bound straight after it is found, so exceptions from the nested bind propagate before
      // love_wall_back_button is checked.
      DeleteLoveBinding binding_lookbookNotFound = DeleteLoveBinding.bind(lookbookNotFound);

      id = R.id.love_wall_back_button;
      ImageButton loveWallBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loveWallBackButton == null) {
        break missingId;
      }

      id = R.id.love_wall_filter;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.love_wall_general_info_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.love_wall_general_info_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.love_wall_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.love_wall_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.love_wall_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.love_wall_share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.love_wall_toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above.
      return new LoveWallBinding((ConstraintLayout) rootView, addButton, buttonArea, cancelButton,
          chatFloatingButton, rootLayout, emptyLoveWall, filterButton, headerLayout,
          indeterminateBar, binding_lookbookNotFound, loveWallBackButton, recyclerView,
          shareButton, titleText, toolbar, toolbarContainer, toolbarLayout);
    }
    // For example, a layout without love_wall_share_button leaves id at that value, and the
    // message ends in id/love_wall_share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
