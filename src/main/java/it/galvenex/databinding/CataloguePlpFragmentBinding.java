/*
 * Wraps the catalogue product-list layout so callers reach its header, buttons, title, progress
 * overlay and toolbar through typed fields instead of repeated lookups. inflate builds the view
 * tree from R.layout.fragment_catalogue_plp_fragment and hands the root to bind. bind resolves
 * each required child by id and only then calls the private constructor, so an instance either
 * holds every view or is never created. The included progress layout is held as its own
 * AppBusyBinding rather than as a bare view. Fields are final and set once, so the binding
 * reflects the tree as it was at bind time.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.catalougue.PLPHeaderView;
import it.galvenex.sl.views.plp.PLPConfigurationsView;

public final class CataloguePlpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PLPHeaderView PLPHeaderView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton chatFloatingButton;

  @NonNull
  public final LinearLayout collectionLinear;

  @NonNull
  public final PLPConfigurationsView header;

  @NonNull
  public final TextView plpTitle;

  /**
   * Not a view but the binding for the included layout found under R.id.progressBarLayout; its
   * children are reached through this object.
   */
  @NonNull
  public final AppBusyBinding progressBarLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so that only bind can create instances, after every view has been checked for null.
   */
  private CataloguePlpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLPHeaderView PLPHeaderView, @NonNull ImageButton backButton,
      @NonNull ImageButton chatFloatingButton, @NonNull LinearLayout collectionLinear,
      @NonNull PLPConfigurationsView header, @NonNull TextView plpTitle,
      @NonNull AppBusyBinding progressBarLayout, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.PLPHeaderView = PLPHeaderView;
    this.backButton = backButton;
    this.chatFloatingButton = chatFloatingButton;
    this.collectionLinear = collectionLinear;
    this.header = header;
    this.plpTitle = plpTitle;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CataloguePlpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the optional add follows. When attachToParent is true, parent must
    // not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_catalogue_plp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CataloguePlpFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.PLPHeaderView;
      // findChildViewById searches within the children of rootView, so the root itself never
      // matches an id.
      PLPHeaderView PLPHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (PLPHeaderView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_floating_button;
      ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatingButton == null) {
        break missingId;
      }

      id = R.id.collectionLinear;
      LinearLayout collectionLinear = ViewBindings.findChildViewById(rootView, id);
      if (collectionLinear == null) {
        break missingId;
      }

      id = R.id.header;
      PLPConfigurationsView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.plpTitle;
      TextView plpTitle = ViewBindings.findChildViewById(rootView, id);
      if (plpTitle == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so AppBusyBinding.bind never receives null.
      AppBusyBinding progressBarLayoutBinding =
          AppBusyBinding.bind(progressBarLayout);

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CataloguePlpFragmentBinding((ConstraintLayout) rootView, PLPHeaderView,
          backButton, chatFloatingButton, collectionLinear, header, plpTitle,
          progressBarLayoutBinding, toolbar);
    }
    // getResourceName yields "package:type/entry", for example "it.galvenex:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
