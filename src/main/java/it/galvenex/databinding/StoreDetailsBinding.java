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

/**
 * View binding for the store details screen. Two included layouts are wrapped, the busy overlay
 * and the toolbar. The root ConstraintLayout is also exposed as contentLayout.
 */
public final class StoreDetailsBinding implements ViewBinding {
    public final AppBusyFrameBinding busyOverlay;
    public final ImageButton chatFloatingButton;
    public final ConstraintLayout buttonLayout;
    public final RecyclerView storeDetailsRecyclerView;
    public final SlButton requestAppointmentButton;
    public final SlButton selectStoreButton;
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final AccountToolbarBinding toolbar;

    /**
     * The two SlButton parameters must stay in order, request appointment before select store,
     * since swapping them would still compile.
     */
    private StoreDetailsBinding(ConstraintLayout constraintLayout, AppBusyFrameBinding appBusyBinding4, ImageButton imageButton, ConstraintLayout buttonLayout, RecyclerView recyclerView, SlButton slButton, SlButton selectStoreButton, ConstraintLayout contentLayout, AccountToolbarBinding toolbarBinding2) {
        this.rootView = constraintLayout;
        this.busyOverlay = appBusyBinding4;
        this.chatFloatingButton = imageButton;
        this.buttonLayout = buttonLayout;
        this.storeDetailsRecyclerView = recyclerView;
        this.requestAppointmentButton = slButton;
        this.selectStoreButton = selectStoreButton;
        this.contentLayout = contentLayout;
        this.toolbar = toolbarBinding2;
    }

    public static StoreDetailsBinding bind(View view) {
        int missingId = R.id.app_busy;
        View busyView = ViewBindings.findChildViewById(view, R.id.app_busy);
        if (busyView != null) {
            // The busy overlay is bound first, so a failure inside AppBusyFrameBinding.bind surfaces
            // before any of this screen's own views are checked.
            AppBusyFrameBinding busyBinding = AppBusyFrameBinding.bind(busyView);
            missingId = R.id.chat_floating_button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.chat_floating_button);
            if (imageButton != null) {
                missingId = R.id.settings_store_locator_store_details_button_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_button_layout);
                if (constraintLayout != null) {
                    missingId = R.id.settings_store_locator_store_details_recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_recyclerview);
                    if (recyclerView != null) {
                        missingId = R.id.settings_store_locator_store_details_request_appointment;
                        SlButton slButton = (SlButton) ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_request_appointment);
                        if (slButton != null) {
                            missingId = R.id.settings_store_locator_store_details_select_store_button;
                            SlButton selectStoreButton = (SlButton) ViewBindings.findChildViewById(view, R.id.settings_store_locator_store_details_select_store_button);
                            if (selectStoreButton != null) {
                                // The root cast happens late, after six children were found, so a
                                // missing child is reported before a wrong root type.
                                ConstraintLayout contentLayout = (ConstraintLayout) view;
                                missingId = R.id.toolbar;
                                // The toolbar is the last required view. Its id is generic, and
                                // the first match in the tree is the one used.
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbarView != null) {
                                    // AccountToolbarBinding.bind runs inside the constructor call, after
                                    // every lookup here has succeeded. Its exceptions therefore
                                    // come only once all other views exist.
                                    return new StoreDetailsBinding(contentLayout, busyBinding, imageButton, constraintLayout, recyclerView, slButton, selectStoreButton, contentLayout, AccountToolbarBinding.bind(toolbarView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static StoreDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so the parent's layout params apply. It is attached
        // only when attachToParent is true, which requires a non-null parent.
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
