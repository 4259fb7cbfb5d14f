/*
 * Binds the store locator's store details screen to typed fields. inflate inflates
 * fragment_settings_store_locator_store_details and passes the root to bind. bind binds the
 * app_busy include first, then checks five of the screen's own views, then binds the included
 * toolbar last. The root doubles as contentLayout, so rootView and contentLayout are the same
 * ConstraintLayout returned by getRoot.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class StoreDetailsBinding implements ViewBinding {
    /**
     * Binding of the layout included under app_busy; only the binding is kept, not the included
     * view.
     */
    public final AppBusyFrameBinding busyOverlay;
    public final ImageButton chatFloatingButton;
    public final ConstraintLayout buttonLayout;
    public final RecyclerView storeDetailsRecyclerView;
    public final SlButton requestAppointmentButton;
    public final SlButton selectStoreButton;
    /**
     * Same instance as contentLayout, since both come from the one cast in bind.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    /**
     * Binding of the layout included under the toolbar id, the last piece created in bind.
     */
    public final AccountToolbarBinding toolbar;

    private StoreDetailsBinding(ConstraintLayout rootView, AppBusyFrameBinding busyOverlay, ImageButton chatFloatingButton, ConstraintLayout buttonLayout, RecyclerView storeDetailsRecyclerView, SlButton requestAppointmentButton, SlButton selectStoreButton, ConstraintLayout contentLayout, AccountToolbarBinding toolbar) {
        this.rootView = rootView;
        this.busyOverlay = busyOverlay;
        this.chatFloatingButton = chatFloatingButton;
        this.buttonLayout = buttonLayout;
        this.storeDetailsRecyclerView = storeDetailsRecyclerView;
        this.requestAppointmentButton = requestAppointmentButton;
        this.selectStoreButton = selectStoreButton;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /**
     * missingId tracks the lookup in progress. For example, with no select store button the
     * message names settings_store_locator_store_details_select_store_button, and the toolbar is
     * never searched.
     */
    public static StoreDetailsBinding bind(View view) {
        int missingId = R.id.app_busy;
        View busyView = ViewBindings.findChildViewById(view, R.id.app_busy);
        if (busyView != null) {
            // The busy overlay is bound first, so a failure inside AppBusyFrameBinding.bind surfaces
            // before any of this screen's own views are checked.
            AppBusyFrameBinding busyOverlay = AppBusyFrameBinding.bind(busyView);
            missingId = R.id.chat_floating_button;
            ImageButton chatFloatingButton = ViewBindings.findChildViewById(view, R.id.chat_floating_button);
            if (chatFloatingButton != null) {
                missingId = R.id.settings_store_locator_store_details_button_layout;
                ConstraintLayout buttonLayout = ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_button_layout);
                if (buttonLayout != null) {
                    missingId = R.id.settings_store_locator_store_details_recyclerview;
                    RecyclerView storeDetailsRecyclerView = ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_recyclerview);
                    if (storeDetailsRecyclerView != null) {
                        missingId = R.id.settings_store_locator_store_details_request_appointment;
                        SlButton requestAppointmentButton = ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_request_appointment);
                        if (requestAppointmentButton != null) {
                            missingId = R.id.settings_store_locator_store_details_select_store_button;
                            SlButton selectStoreButton = ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_select_store_button);
                            if (selectStoreButton != null) {
                                // The root is cast after the five view lookups but before the
                                // toolbar lookup, so a wrong root type throws ClassCastException
                                // even when the toolbar is missing.
                                ConstraintLayout contentLayout = (ConstraintLayout) view;
                                missingId = R.id.toolbar;
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbarView != null) {
                                    // AccountToolbarBinding.bind runs inside the constructor call, after
                                    // every lookup here has succeeded. Its exceptions therefore
                                    // come only once all other views exist.
                                    return new StoreDetailsBinding(contentLayout, busyOverlay, chatFloatingButton, buttonLayout, storeDetailsRecyclerView, requestAppointmentButton, selectStoreButton, contentLayout, AccountToolbarBinding.bind(toolbarView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, with the recorded id expanded by getResourceName into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates detached so the parent only supplies layout params, and adds the root manually when
     * attachToParent is true. A null viewGroup then makes addView throw.
     */
    public static StoreDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_settings_store_locator_store_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
