/*
 * Binds the share loves image layout: a root ConstraintLayout and three image views. bind casts
 * the root first, then looks up the product image, the image selector and the selector in that
 * order, throwing on the first one missing. inflate creates the view without attaching it,
 * attaches on request and then binds.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.galvenex.R;

public final class ShareLovesImageBinding implements androidx.viewbinding.ViewBinding {

	private final ConstraintLayout root;
	public final ConstraintLayout container;
	public final ImageView productImage;
	public final ImageView productImageSelector;
	public final ImageView productSelector;

	private ShareLovesImageBinding(final ConstraintLayout root, final ConstraintLayout container, final ImageView productImage,
	 final ImageView productImageSelector, final ImageView productSelector) {
		this.root = root;
		this.container = container;
		this.productImage = productImage;
		this.productImageSelector = productImageSelector;
		this.productSelector = productSelector;
	}

	public static ShareLovesImageBinding bind(final View view) {

		// The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
		// ClassCastException even if all children exist.
		final ConstraintLayout container = (ConstraintLayout) view;
		int id = R.id.product_image;
		final ImageView productImage = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

		if (productImage != null) {
			id = R.id.product_image_selector;
			final ImageView productImageSelector = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

			if (productImageSelector != null) {
				id = R.id.product_selector;
				final ImageView productSelector = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

				if (productSelector != null) {
					// root and container are the same object, so changes made through either field
					// affect the one root view.
					return new ShareLovesImageBinding(container, container, productImage, productImageSelector, productSelector);
				}
			}
		}

		// e.g. with only product_selector missing, the two earlier lookups succeed and the message
		// names R.id.product_selector.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ShareLovesImageBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		final View view = inflater.inflate(R.layout.layout_share_loves_image, parent, false);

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
