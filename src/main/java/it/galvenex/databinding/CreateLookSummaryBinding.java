/*
 * Binds the create-a-look summary layout to typed fields. inflate inflates
 * fragment_create_a_look_summary and hands the root to bind. bind looks up ten required child
 * views in a fixed order and wraps the included notification layout in its own
 * NotificationItemBinding. bind either returns a fully populated instance or throws, so callers
 * never receive a partly bound object. The root must be a ConstraintLayout, and getRoot returns it
 * for the caller to attach or use as content.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

/**
 * Holds references to views that already exist in the inflated hierarchy; it creates no views of
 * its own and keeps no other state.
 */
public final class CreateLookSummaryBinding implements ViewBinding {
    /**
     * Binding for the layout included under app_actions_notification, built in bind from the view
     * found with that id; the view itself is not stored.
     */
    public final NotificationItemBinding actionsNotification;
    public final ImageButton backButton;
    public final ConstraintLayout summaryFooterContainer;
    public final TextView summaryLabel;
    public final TextView summaryLabel2;
    public final SlButton loveWallButton;
    public final SlButton shareButton;
    public final Button skipButton;
    public final ImageView titleImage;
    public final Toolbar titleToolbar;
    /**
     * Private and reached only through getRoot, which the ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;

    private CreateLookSummaryBinding(ConstraintLayout constraintLayout, NotificationItemBinding notificationItemBinding, ImageButton imageButton, ImageView imageView, Toolbar toolbar, ConstraintLayout footerContainer, TextView textView, TextView secondLabel, SlButton slButton, SlButton shareButton, Button button) {
        this.rootView = constraintLayout;
        this.actionsNotification = notificationItemBinding;
        this.backButton = imageButton;
        this.titleImage = imageView;
        this.titleToolbar = toolbar;
        this.summaryFooterContainer = footerContainer;
        this.summaryLabel = textView;
        this.summaryLabel2 = secondLabel;
        this.loveWallButton = slButton;
        this.shareButton = shareButton;
        this.skipButton = button;
    }

    /**
     * Each lookup first records its id in missingId, so a null result falls through the nesting to
     * the throw with the id that failed. For example, if the title image is absent, the message
     * names create_look_set_title_image and the later ids are never searched.
     */
    public static CreateLookSummaryBinding bind(View view) {
        int missingId = R.id.app_actions_notification;
        View notificationView = ViewBindings.findChildViewById(view, R.id.app_actions_notification);
        if (notificationView != null) {
            // The include is bound right away, so any failure from NotificationItemBinding.bind
            // happens before the back button is even looked up.
            NotificationItemBinding notificationBinding = NotificationItemBinding.bind(notificationView);
            missingId = R.id.create_look_set_title_back_button;
            ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.create_look_set_title_back_button);
            if (imageButton != null) {
                missingId = R.id.create_look_set_title_image;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.create_look_set_title_image);
                if (imageView != null) {
                    missingId = R.id.create_look_set_title_toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.create_look_set_title_toolbar);
                    if (toolbar != null) {
                        missingId = R.id.create_look_summary_footer_container;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.create_look_summary_footer_container);
                        if (constraintLayout != null) {
                            missingId = R.id.create_look_summary_label;
                            TextView textView = ViewBindings.findChildViewById(view, R.id.create_look_summary_label);
                            if (textView != null) {
                                missingId = R.id.create_look_summary_label2;
                                TextView secondLabel = ViewBindings.findChildViewById(view, R.id.create_look_summary_label2);
                                if (secondLabel != null) {
                                    missingId = R.id.create_look_summary_to_love_wall_button;
                                    SlButton slButton = ViewBindings.findChildViewById(view, R.id.create_look_summary_to_love_wall_button);
                                    if (slButton != null) {
                                        missingId = R.id.create_look_summary_to_share_button;
                                        SlButton shareButton = ViewBindings.findChildViewById(view, R.id.create_look_summary_to_share_button);
                                        if (shareButton != null) {
                                            missingId = R.id.create_summary_skip_button;
                                            Button button = ViewBindings.findChildViewById(view, R.id.create_summary_skip_button);
                                            if (button != null) {
                                                // The root is cast only after all ten lookups
                                                // succeed, so a root of another type throws
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                return new CreateLookSummaryBinding((ConstraintLayout) view, notificationBinding, imageButton, imageView, toolbar, constraintLayout, textView, secondLabel, slButton, shareButton, button);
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
        // Reached on the first null lookup; getResourceName expands the recorded id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The layout is inflated with attachToRoot false even when attaching, so the parent only
     * supplies layout params, and the root is added by hand before binding. A null viewGroup works
     * only with attachToParent false; otherwise addView throws.
     */
    public static CreateLookSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_create_a_look_summary, viewGroup, false);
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
