/*
 * Binds the multi-campaign picture collections layout, whose root is a BlurView, to typed fields.
 * inflate inflates fragment_multi_campaign_view_pictures_collections and calls bind, which checks
 * seven required descendants in a fixed order and throws on the first one missing. The root serves
 * twice, as rootView and as the public blurView field, so getRoot and blurView give the same
 * BlurView.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;

public final class MultiCampaignCollectionsBinding implements ViewBinding {
    public final BlurView blurView;
    public final ImageButton backButton;
    public final TextView campaignTitle;
    public final ImageButton chatFloatingButton;
    public final RecyclerView campaignRecyclerView;
    public final Toolbar multiCampaignToolbar;
    public final Toolbar singleCampaignBottomToolbar;
    public final ImageButton singleCampaignChangeLayoutButton;
    /**
     * Same object as blurView, because bind passes the one BlurView for both constructor
     * parameters.
     */
    private final BlurView rootView;
    public final ConstraintLayout toolbarContainer;

    private MultiCampaignCollectionsBinding(BlurView root, ImageButton imageButton, BlurView blurView, TextView textView, ImageButton chatButton, RecyclerView recyclerView, Toolbar toolbar, Toolbar bottomToolbar, ImageButton changeLayoutButton, ConstraintLayout constraintLayout) {
        this.rootView = root;
        this.backButton = imageButton;
        this.blurView = blurView;
        this.campaignTitle = textView;
        this.chatFloatingButton = chatButton;
        this.campaignRecyclerView = recyclerView;
        this.multiCampaignToolbar = toolbar;
        this.singleCampaignBottomToolbar = bottomToolbar;
        this.singleCampaignChangeLayoutButton = changeLayoutButton;
        this.toolbarContainer = constraintLayout;
    }

    /**
     * missingId is updated before every lookup so the exception names the first absent id. For
     * instance, with no chat_floating_button the message names that id and the recycler view is
     * never searched.
     */
    public static MultiCampaignCollectionsBinding bind(View view) {
        int missingId = R.id.back_button;
        ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (imageButton != null) {
            // The root is cast rather than looked up, because the blur view is the root itself and
            // the child lookups search only views below it. The cast runs only once back_button is
            // found, so a missing back button is reported by id even when the root is not a
            // BlurView.
            BlurView blurView = (BlurView) view;
            missingId = R.id.campaign_title;
            TextView textView = ViewBindings.findChildViewById(view, R.id.campaign_title);
            if (textView != null) {
                missingId = R.id.chat_floating_button;
                ImageButton chatButton = ViewBindings.findChildViewById(view, R.id.chat_floating_button);
                if (chatButton != null) {
                    missingId = R.id.multi_campaign_recyclerview;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.multi_campaign_recyclerview);
                    if (recyclerView != null) {
                        missingId = R.id.multi_campaign_toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.multi_campaign_toolbar);
                        if (toolbar != null) {
                            missingId = R.id.single_campaign_bottom_toolbar;
                            Toolbar bottomToolbar = ViewBindings.findChildViewById(view, R.id.single_campaign_bottom_toolbar);
                            if (bottomToolbar != null) {
                                missingId = R.id.single_campaign_change_layout;
                                ImageButton changeLayoutButton = ViewBindings.findChildViewById(view, R.id.single_campaign_change_layout);
                                if (changeLayoutButton != null) {
                                    missingId = R.id.toolbar_container;
                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.toolbar_container);
                                    if (constraintLayout != null) {
                                        return new MultiCampaignCollectionsBinding(blurView, imageButton, blurView, textView, chatButton, recyclerView, toolbar, bottomToolbar, changeLayoutButton, constraintLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for whichever lookup came back null; the message carries the full resource name
        // of the id recorded just before it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates without attaching so the parent only provides layout params, then adds the root by
     * hand when attachToParent is true. A null viewGroup works only with attachToParent false.
     */
    public static MultiCampaignCollectionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_multi_campaign_view_pictures_collections, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public BlurView getRoot() {
        return this.rootView;
    }
}
