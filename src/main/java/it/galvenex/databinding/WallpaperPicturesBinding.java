/*
 * Binds the wallpaper pictures layout, which has a left and a right side, each with a progress
 * bar, an inner ConstraintLayout and an ImageView. inflate creates the view without attaching it,
 * attaches it on request, then calls bind. bind resolves the six children in a fixed order and
 * throws on the first one absent. The root ConstraintLayout is stored both as root and as
 * container, so the two fields always refer to the same view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.galvenex.R;

public final class WallpaperPicturesBinding implements androidx.viewbinding.ViewBinding {

	private final ConstraintLayout root;
	public final ProgressBar leftProgressBar;
	public final ProgressBar rightProgressBar;
	public final ConstraintLayout leftPictureLayout;
	public final ConstraintLayout rightPictureLayout;
	public final ImageView leftPicture;
	public final ImageView rightPicture;
	public final ConstraintLayout container;

	private WallpaperPicturesBinding(final ConstraintLayout root, final ProgressBar leftProgressBar, final ProgressBar rightProgressBar,
	 final ConstraintLayout leftPictureLayout, final ConstraintLayout rightPictureLayout, final ImageView leftPicture, final ImageView rightPicture,
	 final ConstraintLayout container) {
		this.root = root;
		this.leftProgressBar = leftProgressBar;
		this.rightProgressBar = rightProgressBar;
		this.leftPictureLayout = leftPictureLayout;
		this.rightPictureLayout = rightPictureLayout;
		this.leftPicture = leftPicture;
		this.rightPicture = rightPicture;
		this.container = container;
	}

	public static WallpaperPicturesBinding bind(final View view) {

		// Lookups run for the progress bars first, then the picture layouts, then the pictures;
		// each null check wraps the next, so a later lookup runs only if every earlier one
		// succeeded.
		int id = R.id.progress_bar_left;
		final ProgressBar leftProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

		if (leftProgressBar != null) {
			id = R.id.progress_bar_right;
			final ProgressBar rightProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

			if (rightProgressBar != null) {
				id = R.id.wallpaper_picture_layout_left;
				final ConstraintLayout leftPictureLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

				if (leftPictureLayout != null) {
					id = R.id.wallpaper_picture_layout_right;
					final ConstraintLayout rightPictureLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

					if (rightPictureLayout != null) {
						id = R.id.wallpaper_picture_left;
						final ImageView leftPicture = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

						if (leftPicture != null) {
							id = R.id.wallpaper_picture_right;
							final ImageView rightPicture = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

							if (rightPicture != null) {
								// The root is cast only after all six children are found, so a
								// missing child is reported before any type mismatch of the root.
								final ConstraintLayout container = (ConstraintLayout) view;
								return new WallpaperPicturesBinding(container, leftProgressBar, rightProgressBar, leftPictureLayout, rightPictureLayout,
								 leftPicture, rightPicture, container);
							}
						}
					}
				}
			}
		}

		// id names the first missing child; e.g. if wallpaper_picture_layout_left is absent,
		// neither the right layout nor the pictures are looked up, and the message names that
		// layout's ID.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static WallpaperPicturesBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		final View view = inflater.inflate(R.layout.layout_wallpaper_pictures, parent, false);

		// parent must be non-null when attachToParent is true, because addView is called on it
		// directly.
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
