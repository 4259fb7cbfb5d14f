/*
 * Gives typed access to the try-on summary layout: its busy indicator, two dividers, footer, look
 * and try-on buttons, title image and label, plus the included toolbar. bind looks up each child
 * by id in a fixed order. It turns the two included layouts into nested bindings,
 * AppBusyProgressBinding and ToolbarBinding, as soon as each is found. The binding is constructed
 * only if every lookup succeeds; a missing view aborts with NullPointerException naming its
 * resource. inflate creates the tree from the layout resource and delegates to bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TryOnSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the included busy-progress layout rather than the raw view; its own
     * views are reached through it.
     */
    @NonNull
    public final AppBusyProgressBinding appBusy;

    @NonNull
    public final View tryOnDividerButton;

    @NonNull
    public final View tryOnDividerFooter;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final Button lookButton;

    @NonNull
    public final ImageView setTitleImage;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final Button tryOnButton;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    private TryOnSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBusyProgressBinding appBusy, @NonNull View tryOnDividerButton,
            @NonNull View tryOnDividerFooter, @NonNull ConstraintLayout footerContainer,
            @NonNull Button lookButton, @NonNull ImageView setTitleImage,
            @NonNull TextView titleLabel, @NonNull Button tryOnButton,
            @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.appBusy = appBusy;
        this.tryOnDividerButton = tryOnDividerButton;
        this.tryOnDividerFooter = tryOnDividerFooter;
        this.footerContainer = footerContainer;
        this.lookButton = lookButton;
        this.setTitleImage = setTitleImage;
        this.titleLabel = titleLabel;
        this.tryOnButton = tryOnButton;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TryOnSummaryBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.app_busy;
            View appBusy = ViewBindings.findChildViewById(rootView, id);
            if (appBusy == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so this nested binding is created and then
            // discarded when a later lookup fails.
            AppBusyProgressBinding appBusyBinding = AppBusyProgressBinding.bind(appBusy);

            id = R.id.customer_look_try_on_summary_divider_button;
            View tryOnDividerButton = ViewBindings.findChildViewById(rootView, id);
            if (tryOnDividerButton == null) {
                break missingId;
            }

            id = R.id.customer_look_try_on_summary_divider_footer;
            View tryOnDividerFooter = ViewBindings.findChildViewById(rootView, id);
            if (tryOnDividerFooter == null) {
                break missingId;
            }

            id = R.id.customer_look_try_on_summary_footer_container;
            ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.customer_look_try_on_summary_look_button;
            Button lookButton = ViewBindings.findChildViewById(rootView, id);
            if (lookButton == null) {
                break missingId;
            }

            id = R.id.customer_look_try_on_summary_set_title_image;
            ImageView setTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (setTitleImage == null) {
                break missingId;
            }

            id = R.id.customer_look_try_on_summary_title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.customer_look_try_on_summary_try_on_button;
            Button tryOnButton = ViewBindings.findChildViewById(rootView, id);
            if (tryOnButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Like app_busy, the toolbar view is turned into its nested binding before being
            // stored.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            // Reached only when all nine lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new TryOnSummaryBinding((ConstraintLayout) rootView, appBusyBinding,
                    tryOnDividerButton, tryOnDividerFooter, footerContainer, lookButton,
                    setTitleImage, titleLabel, tryOnButton, toolbarBinding);
        }
        // Example: if the footer container is absent, the busy view and both dividers were already
        // found, and the message names the footer container's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TryOnSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params, while attaching is done by
        // addView, so the returned root is always the inflated layout; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_customer_look_try_on_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
