package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding for activity_love_wall. Its only required child is the container FrameLayout.
 */
public final class ActivityLoveWallBinding implements ViewBinding
{
	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;
	@androidx.annotation.NonNull
	public final FrameLayout container;

	private ActivityLoveWallBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull FrameLayout container)
	{
		this.rootView = rootView;
		this.container = container;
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
    public static ActivityLoveWallBinding bind(
        @androidx.annotation.NonNull View rootView)
    {


          // The lookup searches only the descendants of rootView, so an id placed on rootView
          // itself is not found.
          FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
          if (container == null) {
            String missingId = rootView.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }


          // Throws ClassCastException if the inflated root is not a ConstraintLayout.
          return new ActivityLoveWallBinding((ConstraintLayout) rootView, container);
    }

	@androidx.annotation.NonNull
	public static ActivityLoveWallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater)
	{
		// Inflates with no parent, so the root gets no layout params from a parent.
		return inflate(inflater, null, false);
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
	public static ActivityLoveWallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// attachToRoot is false so that inflate returns the new layout root rather than parent,
		// which is what bind needs. The attach is done by hand below. Passing parent still lets
		// the root's layout params be built for it.
		View root = inflater.inflate(R.layout.activity_love_wall, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
