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
 * Binding for fragment_love_wall_details_image: a ConstraintLayout root holding a close button and
 * an image.
 */
public final class FragmentLoveWallDetailsImageBinding implements ViewBinding
{
	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;
	@androidx.annotation.NonNull
	public final ImageButton closeButton;
	@androidx.annotation.NonNull
	public final ImageView image;

	private FragmentLoveWallDetailsImageBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageButton closeButton,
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
    public static FragmentLoveWallDetailsImageBinding bind(
        @androidx.annotation.NonNull View rootView)
    {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // close_btn is checked before image, so when both are absent the message names close_btn.
        missingId: {


          ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_btn);
          if (closeButton == null) {
            id = R.id.close_btn;
            break missingId;
          }


          ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
          if (image == null) {
            id = R.id.image;
            break missingId;
          }


          // Throws ClassCastException if the root is not a ConstraintLayout. This happens only
          // after both children were found.
          return new FragmentLoveWallDetailsImageBinding((ConstraintLayout) rootView, closeButton,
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
	public static FragmentLoveWallDetailsImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// attachToRoot is false so that the inflated root, not parent, is returned and bound.
		// Attaching is done separately.
		View root = inflater.inflate(R.layout.fragment_love_wall_details_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
