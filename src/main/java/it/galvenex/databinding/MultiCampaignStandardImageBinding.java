package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.likeImageView.CollectionsLikeView;

/**
 * Binds layout_multi_campaign_image_collection_standard_size. multiCampaignImage comes from the ID
 * multi_campaign_standard_size_image, not from an ID named after the field.
 */
public final class MultiCampaignStandardImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CollectionsLikeView like;
    public final ImageView multiCampaignImage;

    private MultiCampaignStandardImageBinding(ConstraintLayout rootView, CollectionsLikeView like, ImageView multiCampaignImage) {
        this.rootView = rootView;
        this.like = like;
        this.multiCampaignImage = multiCampaignImage;
    }

    public static MultiCampaignStandardImageBinding bind(View view) {
        // id defaults to like, so a missing like view reaches the throw with that ID. It changes
        // only when the image is missing.
        int id = R.id.like;
        CollectionsLikeView like = ViewBindings.findChildViewById(view, R.id.like);
        if (like != null) {
            ImageView multiCampaignImage = ViewBindings.findChildViewById(view, R.id.multi_campaign_standard_size_image);
            if (multiCampaignImage != null) {
                return new MultiCampaignStandardImageBinding((ConstraintLayout) view, like, multiCampaignImage);
            }
            id = R.id.multi_campaign_standard_size_image;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot false keeps the parent's layout params; the view is added only when
     * attachToParent is true, which needs a non-null viewGroup.
     */
    public static MultiCampaignStandardImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_multi_campaign_image_collection_standard_size, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
