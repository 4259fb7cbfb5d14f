package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding for fragment_settings_notifications. The root ConstraintLayout is exposed both through
 * getRoot() and as rootLayout.
 */
public final class FragmentSettingsNotificationsBinding implements ViewBinding
{
	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;
	@androidx.annotation.NonNull
	public final TextView generalInfoTitle;
	@androidx.annotation.NonNull
	public final FrameLayout indeterminateBar;
	@androidx.annotation.NonNull
	public final RecyclerView recyclerView;
	@androidx.annotation.NonNull
	public final ConstraintLayout rootLayout;
	@androidx.annotation.NonNull
	public final BackToolbarBinding toolbar;

	private FragmentSettingsNotificationsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
	        @androidx.annotation.NonNull TextView generalInfoTitle, @androidx.annotation.NonNull FrameLayout indeterminateBar,
	        @androidx.annotation.NonNull RecyclerView recyclerView,
	        @androidx.annotation.NonNull ConstraintLayout rootLayout,
	        @androidx.annotation.NonNull BackToolbarBinding toolbar)
	{
		this.rootView = rootView;
		this.generalInfoTitle = generalInfoTitle;
		this.indeterminateBar = indeterminateBar;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
		this.toolbar = toolbar;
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
    public static FragmentSettingsNotificationsBinding bind(
        @androidx.annotation.NonNull View rootView)
    {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {

          TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, R.id.settings_notifications_general_info_title);
          if (generalInfoTitle == null) {
            id = R.id.settings_notifications_general_info_title;
            break missingId;
          }


          // Typed as FrameLayout, so the view with this id must be a FrameLayout or the cast
          // throws ClassCastException.
          FrameLayout indeterminateBar = ViewBindings.findChildViewById(rootView, R.id.settings_notifications_indeterminate_bar);
          if (indeterminateBar == null) {
            id = R.id.settings_notifications_indeterminate_bar;
            break missingId;
          }


          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.settings_notifications_recycler_view);
          if (recyclerView == null) {
            id = R.id.settings_notifications_recycler_view;
            break missingId;
          }

          // The root itself, not a lookup, so it has no null check.
          ConstraintLayout rootLayout = (ConstraintLayout) rootView;

          View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
          if (toolbar == null) {
            id = R.id.toolbar;
            break missingId;
          }
          // The nested bind validates the toolbar's own children. Its exceptions propagate
          // directly instead of going through the throw below.
          BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

          return new FragmentSettingsNotificationsBinding((ConstraintLayout) rootView,
              generalInfoTitle, indeterminateBar, recyclerView, rootLayout, binding_toolbar);
        }
        // Only a break reaches this point, with id set to the first missing view.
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
	public static FragmentSettingsNotificationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// attachToRoot is false so that inflate returns the layout root for bind rather than
		// parent. Attaching is done by hand.
		View root = inflater.inflate(R.layout.fragment_settings_notifications, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
