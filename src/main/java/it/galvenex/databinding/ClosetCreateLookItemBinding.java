/*
 * Holds direct references to the five child views of the closet create-look item layout, so
 * callers need no repeated lookups. inflate builds the view without attaching it, adds it to
 * parent only on request, and then hands it to bind. bind looks up each child by ID in a fixed
 * order and fails on the first one that is absent. The result keeps the root ConstraintLayout plus
 * those children, all final and set once in the private constructor.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.galvenex.R;

public final class ClosetCreateLookItemBinding implements androidx.viewbinding.ViewBinding {

	private final ConstraintLayout root;
	public final TextView descriptionView;
	public final TextView prizeView;
	public final TextView fallbackTitleView;
	public final ImageView productPicture;
	public final CheckBox selectCheckBox;

	private ClosetCreateLookItemBinding(final ConstraintLayout root, final TextView descriptionView, final TextView prizeView, final TextView fallbackTitleView,
	 final ImageView productPicture, final CheckBox selectCheckBox) {
		this.root = root;
		this.descriptionView = descriptionView;
		this.prizeView = prizeView;
		this.fallbackTitleView = fallbackTitleView;
		this.productPicture = productPicture;
		this.selectCheckBox = selectCheckBox;
	}

	public static ClosetCreateLookItemBinding bind(final View view) {

		// id is reused across the lookups so that, when a check fails, it still holds the ID of
		// the missing view; e.g. if the price view is absent, id equals R.id.closet_prize_product
		// when the exception is built.
		int id = R.id.closet_description_product;
		final TextView descriptionView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

		if (descriptionView != null) {
			id = R.id.closet_prize_product;
			final TextView prizeView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

			if (prizeView != null) {
				id = R.id.closet_product_fallback_title;
				final TextView fallbackTitleView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

				if (fallbackTitleView != null) {
					id = R.id.closet_product_picture;
					final ImageView productPicture = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

					if (productPicture != null) {
						id = R.id.closet_select_product_checkBox;
						final CheckBox selectCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

						if (selectCheckBox != null) {
							return new ClosetCreateLookItemBinding((ConstraintLayout) view, descriptionView, prizeView, fallbackTitleView, productPicture, selectCheckBox);
						}
					}
				}
			}
		}

		// Reached only when some lookup returned null; the resource name turns the numeric ID into
		// a readable name for the message.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ClosetCreateLookItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent) {

		// false is passed so the inflater returns the inflated item root rather than parent, with
		// parent used only for layout params; attaching is done by hand below.
		final View view = inflater.inflate(R.layout.layout_closet_create_look_item, parent, false);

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
