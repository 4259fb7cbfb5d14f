/*
 * Binds fragment_trunkshow_events, the largest screen here. It holds a busy layer, a header, a
 * content layout, three RecyclerViews, a recap total with its label, an overlay, a persistent
 * bottom sheet in a CoordinatorLayout, share and toolbar controls, and a recap button area, all
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind walks
 * seventeen ids in a fixed order and builds the binding only once every lookup succeeds, throwing
 * at the first absent id with its resource name. The fields are final and set once, so each is
 * non-null for the binding's whole life.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.trunkshow.TrunkshowHeader;

public final class TrunkshowEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
/**
 * busyLayer is read from the appBusy id and is a FrameLayout.
 */
@NonNull
  public final FrameLayout busyLayer;

  @NonNull
  public final TextView eventsDescription;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * header is the project's TrunkshowHeader type, so the view under looksHeader in the layout must
   * be that class.
   */
  @NonNull
  public final TrunkshowHeader header;

  /**
   * Two separate RecyclerViews are read from looks_recycler_less and looks_recycler_more; they are
   * distinct views, not one list.
   */
  @NonNull
  public final RecyclerView lessLooksRecycler;

  @NonNull
  public final RecyclerView moreLooksRecycler;

  @NonNull
  public final TextView recapEstimatedTotal;

  @NonNull
  public final TextView recapEstimatedTotalLabel;

  @NonNull
  public final RecyclerView recapRecycler;

  @NonNull
  public final ConstraintLayout overlay;

  /**
   * bottomSheet and bottomSheetContainer come from persistent_bottom_sheet and
   * persistentBottomSheetContainer, a LinearLayout and the CoordinatorLayout holding it.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final FrameLayout sheetDivider;

  @NonNull
  public final TextView title;

  /**
   * Despite its name, toolbar is bound as an ImageButton, read from the toolbar id.
   */
  @NonNull
  public final ImageButton toolbar;

  @NonNull
  public final ConstraintLayout recapButtonLayout;

  /**
   * recapButton is the project's SlButton, found under trunkshowRecapButton inside the layout's
   * recap button area.
   */
  @NonNull
  public final SlButton recapButton;

  @NonNull
  public final TextView trunkshowTitle;

private TrunkshowEventsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout busyLayer,
    @NonNull TextView eventsDescription, @NonNull ConstraintLayout contentLayout,
    @NonNull TrunkshowHeader header, @NonNull RecyclerView lessLooksRecycler,
    @NonNull RecyclerView moreLooksRecycler, @NonNull TextView recapEstimatedTotal,
    @NonNull TextView recapEstimatedTotalLabel, @NonNull RecyclerView recapRecycler,
    @NonNull ConstraintLayout overlay, @NonNull LinearLayout bottomSheet,
    @NonNull CoordinatorLayout bottomSheetContainer, @NonNull AppCompatImageView shareImage,
    @NonNull FrameLayout sheetDivider, @NonNull TextView title, @NonNull ImageButton toolbar,
    @NonNull ConstraintLayout recapButtonLayout, @NonNull SlButton recapButton,
    @NonNull TextView trunkshowTitle) {
this.root = root;
    this.busyLayer = busyLayer;
    this.eventsDescription = eventsDescription;
    this.contentLayout = contentLayout;
    this.header = header;
    this.lessLooksRecycler = lessLooksRecycler;
    this.moreLooksRecycler = moreLooksRecycler;
    this.recapEstimatedTotal = recapEstimatedTotal;
    this.recapEstimatedTotalLabel = recapEstimatedTotalLabel;
    this.recapRecycler = recapRecycler;
    this.overlay = overlay;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
    this.shareImage = shareImage;
    this.sheetDivider = sheetDivider;
    this.title = title;
    this.toolbar = toolbar;
    this.recapButtonLayout = recapButtonLayout;
    this.recapButton = recapButton;
    this.trunkshowTitle = trunkshowTitle;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrunkshowEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the screen's own root comes back; the caller's flag decides whether
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_trunkshow_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrunkshowEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. The first null breaks out with id still pointing at it, leaving
    // all later ids unchecked.
    missingId: {
      id = R.id.appBusy;
      FrameLayout busyLayer = ViewBindings.findChildViewById(rootView, id);
      if (busyLayer == null) {
        break missingId;
      }

      id = R.id.eventsDescription;
      TextView eventsDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventsDescription == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.looksHeader;
      // The generic lookup result is assigned to TrunkshowHeader. A view under looksHeader of
      // another class throws ClassCastException here instead of the missing-view error.
      TrunkshowHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.looks_recycler_less;
      RecyclerView lessLooksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lessLooksRecycler == null) {
        break missingId;
      }

      id = R.id.looks_recycler_more;
      RecyclerView moreLooksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moreLooksRecycler == null) {
        break missingId;
      }

      id = R.id.myRecapEstimatedTotal;
      TextView recapEstimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (recapEstimatedTotal == null) {
        break missingId;
      }

      id = R.id.myRecapEstimatedTotalLabel;
      TextView recapEstimatedTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (recapEstimatedTotalLabel == null) {
        break missingId;
      }

      id = R.id.myRecapRecyclerView;
      RecyclerView recapRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recapRecycler == null) {
        break missingId;
      }

      id = R.id.overlay;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The ids in this layout mix underscore and camel-case styles, such as
      // persistent_bottom_sheet and persistentBottomSheetContainer, and each constant here must
      // match the layout exactly.
      id = R.id.persistent_bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.persistentBottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.sheet_divider;
      FrameLayout sheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (sheetDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImageButton toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trunkshowButtonRecapLayout;
      ConstraintLayout recapButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapButtonLayout == null) {
        break missingId;
      }

      id = R.id.trunkshowRecapButton;
      // As with the header, the result is assigned to SlButton, so the view under
      // trunkshowRecapButton must be of that type.
      SlButton recapButton = ViewBindings.findChildViewById(rootView, id);
      if (recapButton == null) {
        break missingId;
      }

      id = R.id.trunkshowTitle;
      TextView trunkshowTitle = ViewBindings.findChildViewById(rootView, id);
      if (trunkshowTitle == null) {
        break missingId;
      }

      // Only reached when all seventeen children exist. The twenty arguments follow the
      // constructor's parameter order, and the root is cast to ConstraintLayout without a check.
      return new TrunkshowEventsBinding((ConstraintLayout) rootView, busyLayer, eventsDescription,
          contentLayout, header, lessLooksRecycler, moreLooksRecycler, recapEstimatedTotal,
          recapEstimatedTotalLabel, recapRecycler, overlay, bottomSheet, bottomSheetContainer,
          shareImage, sheetDivider, title, toolbar, recapButtonLayout, recapButton, trunkshowTitle);
    }
    // getResourceName maps the numeric id back to its declared name for the message, so the
    // failure points at the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
