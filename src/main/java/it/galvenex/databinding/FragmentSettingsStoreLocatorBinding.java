/*
 * Wraps the store-locator settings screen's inflated view tree so callers reach its controls
 * through typed fields instead of repeated ID lookups. A caller either inflates the layout with
 * inflate or wraps an existing tree with bind; inflate ends by calling bind. bind looks up each
 * required child in a fixed order, builds the two nested bindings for the busy overlay and the
 * toolbar, and throws on the first child it cannot find. Once built, the object only holds view
 * references; it keeps no other state.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mapbox.mapboxsdk.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

/**
 * Instances exist only after every required child has been found, so none of the public fields can
 * be null.
 */
public final class FragmentSettingsStoreLocatorBinding implements ViewBinding {

    /**
     * Holds the same object as settingsStoreLocatorRootLayout, because bind passes the root
     * ConstraintLayout for both constructor parameters.
     */
    private final ConstraintLayout rootView;

    /**
     * A nested binding over the app_busy child, so the overlay's own children are reached through
     * it rather than through this class.
     */
    public final StoreLocatorFrameLayoutBinding appBusy;

    public final View dividerNoStoresLabel;

    public final FrameLayout mapViewContainer;

    public final ConstraintLayout noStoreLayout;

    public final TextView noStoresLabel;

    public final SlButton settingsStoreLocatorDoneButton;

    public final TextInputEditText settingsStoreLocatorEditText;

    public final TextView settingsStoreLocatorGeneralInfoTitle;

    public final ConstraintLayout settingsStoreLocatorLayoutDone;

    public final MapView settingsStoreLocatorMapView;

    public final RecyclerView settingsStoreLocatorRecyclerview;

    public final ConstraintLayout settingsStoreLocatorRootLayout;

    public final ImageButton settingsStoreLocatorUserPositionButton;

    public final ConstraintLayout slidingPanel;

    public final SlidingUpPanelLayout storeLocatorSlidingUpPanelLayout;

    /**
     * A nested binding over the toolbar child. It is built only after every other lookup has
     * succeeded.
     */
    public final AccountToolbarBinding toolbar;

    /**
     * Private, so bind is the only way to obtain an instance and the non-null checks cannot be
     * bypassed.
     */
    private FragmentSettingsStoreLocatorBinding(ConstraintLayout rootView, StoreLocatorFrameLayoutBinding appBusy, View dividerNoStoresLabel, FrameLayout mapViewContainer, ConstraintLayout noStoreLayout, TextView noStoresLabel, SlButton settingsStoreLocatorDoneButton, TextInputEditText settingsStoreLocatorEditText, TextView settingsStoreLocatorGeneralInfoTitle, ConstraintLayout settingsStoreLocatorLayoutDone, MapView settingsStoreLocatorMapView, RecyclerView settingsStoreLocatorRecyclerview, ConstraintLayout settingsStoreLocatorRootLayout, ImageButton settingsStoreLocatorUserPositionButton, ConstraintLayout slidingPanel, SlidingUpPanelLayout storeLocatorSlidingUpPanelLayout, AccountToolbarBinding toolbar) {
        this.rootView = rootView;
        this.appBusy = appBusy;
        this.dividerNoStoresLabel = dividerNoStoresLabel;
        this.mapViewContainer = mapViewContainer;
        this.noStoreLayout = noStoreLayout;
        this.noStoresLabel = noStoresLabel;
        this.settingsStoreLocatorDoneButton = settingsStoreLocatorDoneButton;
        this.settingsStoreLocatorEditText = settingsStoreLocatorEditText;
        this.settingsStoreLocatorGeneralInfoTitle = settingsStoreLocatorGeneralInfoTitle;
        this.settingsStoreLocatorLayoutDone = settingsStoreLocatorLayoutDone;
        this.settingsStoreLocatorMapView = settingsStoreLocatorMapView;
        this.settingsStoreLocatorRecyclerview = settingsStoreLocatorRecyclerview;
        this.settingsStoreLocatorRootLayout = settingsStoreLocatorRootLayout;
        this.settingsStoreLocatorUserPositionButton = settingsStoreLocatorUserPositionButton;
        this.slidingPanel = slidingPanel;
        this.storeLocatorSlidingUpPanelLayout = storeLocatorSlidingUpPanelLayout;
        this.toolbar = toolbar;
    }

    /**
     * Checks the children in a fixed order and stops at the first that
     * ViewBindings.findChildViewById reports as null. That search looks among the descendants of
     * view, so view must be the root of this layout. On success it returns a binding; otherwise it
     * throws NullPointerException.
     */
    public static FragmentSettingsStoreLocatorBinding bind(View view) {
        // Declared here because it is assigned inside the final if condition, where the toolbar
        // lookup runs only when the previous check passed.
        View toolbarView;
        // id is reassigned before each lookup, so when the chain breaks it still holds the ID that
        // failed, and the exception at the bottom names that view.
        int id = R.id.app_busy;
        View appBusyView = ViewBindings.findChildViewById(view, id);
        if (appBusyView != null) {
            // The nested binding is built as soon as its view is found. If a later lookup fails,
            // this object is discarded along with the exception.
            StoreLocatorFrameLayoutBinding appBusy = StoreLocatorFrameLayoutBinding.bind(appBusyView);
            id = R.id.divider_no_stores_label;
            View dividerNoStoresLabel = ViewBindings.findChildViewById(view, id);
            if (dividerNoStoresLabel != null) {
                id = R.id.map_view_container;
                FrameLayout mapViewContainer = ViewBindings.findChildViewById(view, id);
                if (mapViewContainer != null) {
                    id = R.id.no_store_layout;
                    ConstraintLayout noStoreLayout = ViewBindings.findChildViewById(view, id);
                    if (noStoreLayout != null) {
                        id = R.id.no_stores_label;
                        TextView noStoresLabel = ViewBindings.findChildViewById(view, id);
                        if (noStoresLabel != null) {
                            id = R.id.settings_store_locator_done_button;
                            SlButton settingsStoreLocatorDoneButton = ViewBindings.findChildViewById(view, id);
                            if (settingsStoreLocatorDoneButton != null) {
                                id = R.id.settings_store_locator_edit_text;
                                TextInputEditText settingsStoreLocatorEditText = ViewBindings.findChildViewById(view, id);
                                if (settingsStoreLocatorEditText != null) {
                                    id = R.id.settings_store_locator_general_info_title;
                                    TextView settingsStoreLocatorGeneralInfoTitle = ViewBindings.findChildViewById(view, id);
                                    if (settingsStoreLocatorGeneralInfoTitle != null) {
                                        id = R.id.settings_store_locator_layout_done;
                                        ConstraintLayout settingsStoreLocatorLayoutDone = ViewBindings.findChildViewById(view, id);
                                        if (settingsStoreLocatorLayoutDone != null) {
                                            id = R.id.settings_store_locator_map_view;
                                            MapView settingsStoreLocatorMapView = ViewBindings.findChildViewById(view, id);
                                            if (settingsStoreLocatorMapView != null) {
                                                id = R.id.settings_store_locator_recyclerview;
                                                RecyclerView settingsStoreLocatorRecyclerview = ViewBindings.findChildViewById(view, id);
                                                if (settingsStoreLocatorRecyclerview != null) {
                                                    // The root is cast only after the first eleven
                                                    // children are found. A missing child therefore
                                                    // raises NullPointerException before a root of the
                                                    // wrong type can raise ClassCastException.
                                                    ConstraintLayout settingsStoreLocatorRootLayout = (ConstraintLayout) view;
                                                    id = R.id.settings_store_locator_user_position_button;
                                                    ImageButton settingsStoreLocatorUserPositionButton = ViewBindings.findChildViewById(view, id);
                                                    if (settingsStoreLocatorUserPositionButton != null) {
                                                        id = R.id.sliding_panel;
                                                        ConstraintLayout slidingPanel = ViewBindings.findChildViewById(view, id);
                                                        if (slidingPanel != null) {
                                                            id = R.id.store_locator_sliding_up_panel_layout;
                                                            SlidingUpPanelLayout storeLocatorSlidingUpPanelLayout = ViewBindings.findChildViewById(view, id);
                                                            // The && short-circuits, so when the sliding-up
                                                            // panel layout is missing the toolbar is never
                                                            // looked up. id then still holds
                                                            // store_locator_sliding_up_panel_layout, and the
                                                            // message names that view rather than the toolbar.
                                                            if (storeLocatorSlidingUpPanelLayout != null && (toolbarView = ViewBindings.findChildViewById(view, (id = R.id.toolbar))) != null) {
                                                                return new FragmentSettingsStoreLocatorBinding(settingsStoreLocatorRootLayout, appBusy, dividerNoStoresLabel, mapViewContainer, noStoreLayout, noStoresLabel, settingsStoreLocatorDoneButton, settingsStoreLocatorEditText, settingsStoreLocatorGeneralInfoTitle, settingsStoreLocatorLayoutDone, settingsStoreLocatorMapView, settingsStoreLocatorRecyclerview, settingsStoreLocatorRootLayout, settingsStoreLocatorUserPositionButton, slidingPanel, storeLocatorSlidingUpPanelLayout, AccountToolbarBinding.bind(toolbarView));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check. For example, if settings_store_locator_map_view is
        // absent, id still holds that ID and the message ends with its full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout and wraps it through bind. A layout missing any required child fails
     * here with the same exception bind throws.
     */
    public static FragmentSettingsStoreLocatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attach=false lets the inflater use the parent to build layout
        // params without adding the view. Attaching is then left to the explicit step below.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_store_locator, viewGroup, false);
        if (attachToParent) {
            // viewGroup must not be null when attachToParent is true, or this call throws
            // NullPointerException. With false, a null parent is accepted by inflate.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root ConstraintLayout that bind cast, the same object as
        // settingsStoreLocatorRootLayout.
        return this.rootView;
    }
}
