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
 * Holds typed references to the views of the store locator settings layout. Every field is
 * non-null once an instance exists, because bind returns only after each required view is found.
 */
public final class FragmentSettingsStoreLocatorBinding implements ViewBinding {

    /**
     * The layout's top view. The same object is also exposed as settingsStoreLocatorRootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding for the included busy indicator rather than a plain view. Its own children are
     * reached through it.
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
     * Binding for the included toolbar, built from the toolbar view found under the root.
     */
    public final AccountToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind or inflate, and those never pass null.
     */
    private FragmentSettingsStoreLocatorBinding(ConstraintLayout constraintLayout, StoreLocatorFrameLayoutBinding frameLayoutBinding2, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout2, TextView textView, SlButton slButton, TextInputEditText textInputEditText, TextView textView2, ConstraintLayout constraintLayout3, MapView mapView, RecyclerView recyclerView, ConstraintLayout constraintLayout4, ImageButton imageButton, ConstraintLayout constraintLayout5, SlidingUpPanelLayout slidingUpPanelLayout, AccountToolbarBinding toolbarBinding2) {
        this.rootView = constraintLayout;
        this.appBusy = frameLayoutBinding2;
        this.dividerNoStoresLabel = view;
        this.mapViewContainer = frameLayout;
        this.noStoreLayout = constraintLayout2;
        this.noStoresLabel = textView;
        this.settingsStoreLocatorDoneButton = slButton;
        this.settingsStoreLocatorEditText = textInputEditText;
        this.settingsStoreLocatorGeneralInfoTitle = textView2;
        this.settingsStoreLocatorLayoutDone = constraintLayout3;
        this.settingsStoreLocatorMapView = mapView;
        this.settingsStoreLocatorRecyclerview = recyclerView;
        this.settingsStoreLocatorRootLayout = constraintLayout4;
        this.settingsStoreLocatorUserPositionButton = imageButton;
        this.slidingPanel = constraintLayout5;
        this.storeLocatorSlidingUpPanelLayout = slidingUpPanelLayout;
        this.toolbar = toolbarBinding2;
    }

    /**
     * Looks up each required child under view in a fixed order and stops at the first one missing.
     * id always holds the identifier tried last, so the thrown message names exactly the absent
     * view. A child of the wrong type fails with ClassCastException instead.
     */
    public static FragmentSettingsStoreLocatorBinding bind(View view) {
        View toolbarView;
        int id = R.id.app_busy;
        View appBusyView = ViewBindings.findChildViewById(view, id);
        if (appBusyView != null) {
            StoreLocatorFrameLayoutBinding bind = StoreLocatorFrameLayoutBinding.bind(appBusyView);
            id = R.id.divider_no_stores_label;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = R.id.map_view_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.no_store_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.no_stores_label;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.settings_store_locator_done_button;
                            SlButton slButton = (SlButton) ViewBindings.findChildViewById(view, id);
                            if (slButton != null) {
                                id = R.id.settings_store_locator_edit_text;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                if (textInputEditText != null) {
                                    id = R.id.settings_store_locator_general_info_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.settings_store_locator_layout_done;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (constraintLayout2 != null) {
                                            id = R.id.settings_store_locator_map_view;
                                            MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
                                            if (mapView != null) {
                                                id = R.id.settings_store_locator_recyclerview;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (recyclerView != null) {
                                                    // The root is cast only after the recycler view is
                                                    // found. A missing child before this point is
                                                    // reported even if the root is not a
                                                    // ConstraintLayout. The result is passed twice, as
                                                    // the root and as settingsStoreLocatorRootLayout.
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                                    id = R.id.settings_store_locator_user_position_button;
                                                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                    if (imageButton != null) {
                                                        id = R.id.sliding_panel;
                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout4 != null) {
                                                            id = R.id.store_locator_sliding_up_panel_layout;
                                                            SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) ViewBindings.findChildViewById(view, id);
                                                            // The toolbar is looked up inside the condition, and
                                                            // only if the sliding panel was found. id is
                                                            // reassigned there so a missing toolbar is reported
                                                            // by name.
                                                            if (slidingUpPanelLayout != null && (toolbarView = ViewBindings.findChildViewById(view, (id = R.id.toolbar))) != null) {
                                                                return new FragmentSettingsStoreLocatorBinding(constraintLayout3, bind, dividerView, frameLayout, constraintLayout, textView, slButton, textInputEditText, textView2, constraintLayout2, mapView, recyclerView, constraintLayout3, imageButton, constraintLayout4, slidingUpPanelLayout, AccountToolbarBinding.bind(toolbarView));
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the parent still supplies layout params for the root, then
     * attaches by hand when asked. viewGroup must be non-null when attachToParent is true, or
     * addView throws NullPointerException.
     */
    public static FragmentSettingsStoreLocatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_store_locator, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
