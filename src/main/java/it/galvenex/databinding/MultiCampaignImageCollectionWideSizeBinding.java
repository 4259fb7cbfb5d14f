/*
 * Binds the wide-size multi-campaign image layout, keeping its root ConstraintLayout, a
 * CollectionsLikeView and the wide image. bind checks the like view first and the image second,
 * throwing on the first one absent. inflate inflates without attaching, attaches on request and
 * then binds.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.galvenex.R;
import it.galvenex.sl.views.likeImageView.CollectionsLikeView;

public final class MultiCampaignImageCollectionWideSizeBinding implements androidx.viewbinding.ViewBinding {

	private final ConstraintLayout root;
	public final CollectionsLikeView likeView;
	public final ImageView wideSizeImage;

	private MultiCampaignImageCollectionWideSizeBinding(final ConstraintLayout root, final CollectionsLikeView likeView, final ImageView wideSizeImage) {
		this.root = root;
		this.likeView = likeView;
		this.wideSizeImage = wideSizeImage;
	}

	public static MultiCampaignImageCollectionWideSizeBinding bind(final View view) {
		// Both children are required; if the like view is missing, the image is never looked up
		// and the message names R.id.like.
		int id = R.id.like;
		CollectionsLikeView likeView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

		if (likeView != null) {
			id = R.id.multi_campaign_wide_size_image;
			final ImageView wideSizeImage = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

			if (wideSizeImage != null) {
				return new MultiCampaignImageCollectionWideSizeBinding((ConstraintLayout) view, likeView, wideSizeImage);
			}
		}

		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static MultiCampaignImageCollectionWideSizeBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent) {
		// Passing false keeps parent only as the source of layout params, so inflate returns the
		// item root that bind expects.
		final View view = inflater.inflate(R.layout.layout_multi_campaign_image_collection_wide_size, parent, false);

		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
