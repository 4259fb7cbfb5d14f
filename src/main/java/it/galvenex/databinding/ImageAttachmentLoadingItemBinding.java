/*
 * Binds the image-attachment loading item layout: a progress bar, an end-margin guideline and a
 * message time text under a root ConstraintLayout. inflate creates the layout without attaching it
 * and attaches it only on request. It then delegates to bind, which resolves the three children in
 * order and throws on the first one missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import it.galvenex.R;

public final class ImageAttachmentLoadingItemBinding implements androidx.viewbinding.ViewBinding {

	private final ConstraintLayout root;
	public final ProgressBar loadingProgress;
	public final Guideline marginEndGuideline;
	public final TextView messageTimeView;

	private ImageAttachmentLoadingItemBinding(final ConstraintLayout root, final ProgressBar loadingProgress, final Guideline marginEndGuideline,
	 final TextView messageTimeView) {
		this.root = root;
		this.loadingProgress = loadingProgress;
		this.marginEndGuideline = marginEndGuideline;
		this.messageTimeView = messageTimeView;
	}

	public static ImageAttachmentLoadingItemBinding bind(final View view) {

		// The ProgressBar is found under R.id.image_container, and the generic lookup casts to the
		// declared type, so the view with that ID must be a ProgressBar.
		int id = R.id.image_container;
		final ProgressBar loadingProgress = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

		if (loadingProgress != null) {
			id = R.id.marginEnd;
			final Guideline marginEndGuideline = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

			if (marginEndGuideline != null) {
				id = R.id.message_time;
				final TextView messageTimeView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

				if (messageTimeView != null) {
					return new ImageAttachmentLoadingItemBinding((ConstraintLayout) view, loadingProgress, marginEndGuideline, messageTimeView);
				}
			}
		}

		// id still holds the ID of the lookup that failed, e.g. R.id.message_time if only the time
		// view is absent, so the message names that view.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ImageAttachmentLoadingItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent) {

		final View view = inflater.inflate(R.layout.layout_image_attachment_loading_item, parent, false);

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
