/*
 * Holds typed references to the views of the try-on layout. inflate builds the tree from
 * R.layout.fragment_try_on and passes it to bind. bind checks each required child in a fixed
 * order, binds the included toolbar through BackToolbarBinding partway through, and hands the
 * results to the private constructor. The first view not found stops bind with a
 * NullPointerException naming its resource.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentTryOnBinding implements ViewBinding
{
	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;
	@androidx.annotation.NonNull
	public final ImageButton chatFloatingButton;
	@androidx.annotation.NonNull
	public final TextView tryOnEmptyState;
	@androidx.annotation.NonNull
	public final SlButton tryOnAppointmentButton;
	@androidx.annotation.NonNull
	public final SlButton tryOnEmptyStateButton;
	@androidx.annotation.NonNull
	public final TextView tryOnGeneralInfoTitle;
	@androidx.annotation.NonNull
	public final RecyclerView tryOnRecyclerView;
	@androidx.annotation.NonNull
	public final ConstraintLayout footer;
	/**
	 * Refers to the same object as rootView, because bind fills both from the root.
	 */
	@androidx.annotation.NonNull
	public final ConstraintLayout rootLayout;
	@androidx.annotation.NonNull
	public final BackToolbarBinding toolbar;

	/**
	 * The parameter order differs from the field order, and bind passes arguments by position.
	 * There are pairs of SlButton, TextView and ConstraintLayout parameters, so a swapped pair
	 * compiles but binds the wrong views.
	 */
	private FragmentTryOnBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageButton chatFloatingButton,
	        @androidx.annotation.NonNull ConstraintLayout rootLayout,
	        @androidx.annotation.NonNull ConstraintLayout footer, @androidx.annotation.NonNull BackToolbarBinding toolbar,
	        @androidx.annotation.NonNull SlButton tryOnAppointmentButton,
	        @androidx.annotation.NonNull TextView tryOnEmptyState,
	        @androidx.annotation.NonNull SlButton tryOnEmptyStateButton,
	        @androidx.annotation.NonNull TextView tryOnGeneralInfoTitle,
	        @androidx.annotation.NonNull RecyclerView tryOnRecyclerView)
	{
		this.rootView = rootView;
		this.chatFloatingButton = chatFloatingButton;
		this.tryOnEmptyState = tryOnEmptyState;
		this.tryOnAppointmentButton = tryOnAppointmentButton;
		this.tryOnEmptyStateButton = tryOnEmptyStateButton;
		this.tryOnGeneralInfoTitle = tryOnGeneralInfoTitle;
		this.tryOnRecyclerView = tryOnRecyclerView;
		this.footer = footer;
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
    public static FragmentTryOnBinding bind(
        @androidx.annotation.NonNull View rootView)
    {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // A failed lookup records its id and breaks here, landing on the throw below. The lookup
        // order differs from the field order: if footer and try_on_empty_state are both absent,
        // footer is reported because it is checked first.
        missingId: {


          ImageButton chatFloatingButton = ViewBindings.findChildViewById(rootView, R.id.chat_floating_button);
          if (chatFloatingButton == null) {
            id = R.id.chat_floating_button;
            break missingId;
          }

          // Taken from the root by cast rather than by lookup, because findChildViewById only
          // searches below the root. The cast throws ClassCastException if the root is not a
          // ConstraintLayout.
          ConstraintLayout rootLayout = (ConstraintLayout) rootView;

          ConstraintLayout footer = ViewBindings.findChildViewById(rootView, R.id.footer);
          if (footer == null) {
            id = R.id.footer;
            break missingId;
          }


          View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
          if (toolbar == null) {
            id = R.id.toolbar;
            break missingId;
          }
          // The toolbar is bound before the last five lookups, so anything BackToolbarBinding.bind
          // raises comes before those views are checked.
          BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

          SlButton tryOnAppointmentButton = ViewBindings.findChildViewById(rootView, R.id.try_on_appointment_button);
          if (tryOnAppointmentButton == null) {
            id = R.id.try_on_appointment_button;
            break missingId;
          }


          TextView tryOnEmptyState = ViewBindings.findChildViewById(rootView, R.id.try_on_empty_state);
          if (tryOnEmptyState == null) {
            id = R.id.try_on_empty_state;
            break missingId;
          }


          SlButton tryOnEmptyStateButton = ViewBindings.findChildViewById(rootView, R.id.try_on_empty_state_button);
          if (tryOnEmptyStateButton == null) {
            id = R.id.try_on_empty_state_button;
            break missingId;
          }

          TextView tryOnGeneralInfoTitle = ViewBindings.findChildViewById(rootView, R.id.try_on_general_info_title);
          if (tryOnGeneralInfoTitle == null) {
            id = R.id.try_on_general_info_title;
            break missingId;
          }

          RecyclerView tryOnRecyclerView = ViewBindings.findChildViewById(rootView, R.id.try_on_recycler_view);
          if (tryOnRecyclerView == null) {
            id = R.id.try_on_recycler_view;
            break missingId;
          }

          // The arguments follow the constructor's parameter order: rootLayout, footer and the
          // toolbar come before the try_on views.
          return new FragmentTryOnBinding((ConstraintLayout) rootView, chatFloatingButton,
              rootLayout, footer, binding_toolbar, tryOnAppointmentButton, tryOnEmptyState,
              tryOnEmptyStateButton, tryOnGeneralInfoTitle, tryOnRecyclerView);
        }
        // Reached only through a break; getResourceName gives the id as package:id/entry, e.g.
        // "<package>:id/footer".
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
	public static FragmentTryOnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// parent only supplies layout parameters; addView attaches the view before bind, so a bind
		// failure leaves it in parent.
		View root = inflater.inflate(R.layout.fragment_try_on, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
