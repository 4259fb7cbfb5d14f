package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding for fragment_stylist_picture_overlay: a ConstraintLayout root holding a close button and
 * an image.
 */
public final class FragmentStylistPictureOverlayBinding implements ViewBinding
{
	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;
	@androidx.annotation.NonNull
	public final ImageButton closeButton;
	@androidx.annotation.NonNull
	public final ImageView image;

	private FragmentStylistPictureOverlayBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageButton closeButton,
	        @androidx.annotation.NonNull ImageView image)
	{
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.image = image;
	}

	@Override
	@androidx.annotation.NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	/**
	 * Binds to the given, already inflated view.
	 *
	 * @param rootView The view to bind to.
	 * @return The new binding.
	 * @throws NullPointerException if any required view could not be found.
	 */
    @androidx.annotation.NonNull
    public static FragmentStylistPictureOverlayBinding bind(
        @androidx.annotation.NonNull View rootView)
    {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // stylist_picture_close_button is checked before stylist_picture_image, so when both are
        // absent only the close button's id is reported.
        missingId: {


          ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.stylist_picture_close_button);
          if (closeButton == null) {
            id = R.id.stylist_picture_close_button;
            break missingId;
          }


          ImageView image = ViewBindings.findChildViewById(rootView, R.id.stylist_picture_image);
          if (image == null) {
            id = R.id.stylist_picture_image;
            break missingId;
          }


          // Throws ClassCastException if the root is not a ConstraintLayout. This happens only
          // after both children were found.
          return new FragmentStylistPictureOverlayBinding((ConstraintLayout) rootView, closeButton,
              image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates a new view and does a binding on it.
	 *
	 * @param inflater Inflater instance.
	 * @param parent parent view.
	 * @param attachToParent If {@code true}, the new view is added to {@code parent}.
	 * @return The new binding.
	 * @throws NullPointerException if {@code parent} is null and {@code attachToParent} is true.
	 * @throws NullPointerException if any required view could not be found.
	 */
	@androidx.annotation.NonNull
	public static FragmentStylistPictureOverlayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// attachToRoot is false so that inflate returns the layout root, not parent, for bind.
		// Attaching is done separately.
		View root = inflater.inflate(R.layout.fragment_stylist_picture_overlay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
