/*
 * Holds typed references to the views of the register-new-account layout. inflate builds the tree
 * from R.layout.fragment_register_new_path_account_new and passes it to bind. bind checks each
 * required child in a fixed order and wraps the app_busy child in a FrameLayoutBinding as soon as
 * it is found. The results go to the private constructor, and the first missing view stops bind
 * with a NullPointerException naming its resource.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentRegisterNewPathAccountNewBinding implements ViewBinding
{
	@androidx.annotation.NonNull
	private final FrameLayout rootView;
	/**
	 * A nested binding rather than a view, built by FrameLayoutBinding.bind from the child with id
	 * app_busy.
	 */
	@androidx.annotation.NonNull
	public final FrameLayoutBinding appBusy;
	@androidx.annotation.NonNull
	public final ConstraintLayout contentLayout;
	/**
	 * Found by id guideline4; several fields here are named differently from their ids.
	 */
	@androidx.annotation.NonNull
	public final Guideline guideline;
	@androidx.annotation.NonNull
	public final ConstraintLayout newContainer;
	@androidx.annotation.NonNull
	public final TextView titleTextView;
	@androidx.annotation.NonNull
	public final SlButton continueButton;
	@androidx.annotation.NonNull
	public final TextView subtitleTextView;

	/**
	 * The parameter order differs from the field order (continueButton comes before newContainer),
	 * and there are two ConstraintLayout and two TextView parameters that a positional mix-up
	 * would silently swap.
	 */
	private FragmentRegisterNewPathAccountNewBinding(@androidx.annotation.NonNull FrameLayout rootView,
	        @androidx.annotation.NonNull FrameLayoutBinding appBusy,
	        @androidx.annotation.NonNull ConstraintLayout contentLayout,
	        @androidx.annotation.NonNull Guideline guideline, @androidx.annotation.NonNull SlButton continueButton,
	        @androidx.annotation.NonNull ConstraintLayout newContainer, @androidx.annotation.NonNull TextView titleTextView,
	        @androidx.annotation.NonNull TextView subtitleTextView)
	{
		this.rootView = rootView;
		this.appBusy = appBusy;
		this.contentLayout = contentLayout;
		this.guideline = guideline;
		this.continueButton = continueButton;
		this.newContainer = newContainer;
		this.titleTextView = titleTextView;
		this.subtitleTextView = subtitleTextView;
	}

	@Override
	@androidx.annotation.NonNull
	public FrameLayout getRoot()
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
    public static FragmentRegisterNewPathAccountNewBinding bind(
        @androidx.annotation.NonNull View rootView)
    {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // A failed lookup records its id and breaks here, skipping the return and reaching the
        // throw. Because lookups run in order, a missing app_busy is reported before any later
        // view.
        missingId: {

          View appBusy = ViewBindings.findChildViewById(rootView, R.id.app_busy);
          if (appBusy == null) {
            id = R.id.app_busy;
            break missingId;
          }
          // Binding happens right after the lookup, so anything FrameLayoutBinding.bind raises
          // surfaces before the remaining views are checked.
          FrameLayoutBinding binding_appBusy = FrameLayoutBinding.bind(appBusy);

          // contentLayout is found by constraintLayout4, continueButton by
          // register_account_continue_button, and subtitleTextView by
          // register_new_path_account_new_subtitle.
          ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);
          if (contentLayout == null) {
            id = R.id.constraintLayout4;
            break missingId;
          }


          Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline4);
          if (guideline == null) {
            id = R.id.guideline4;
            break missingId;
          }


          SlButton continueButton = ViewBindings.findChildViewById(rootView, R.id.register_account_continue_button);
          if (continueButton == null) {
            id = R.id.register_account_continue_button;
            break missingId;
          }

          ConstraintLayout newContainer = ViewBindings.findChildViewById(rootView, R.id.register_account_new_container);
          if (newContainer == null) {
            id = R.id.register_account_new_container;
            break missingId;
          }

          TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.register_account_new_title_text_view);
          if (titleTextView == null) {
            id = R.id.register_account_new_title_text_view;
            break missingId;
          }

          TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.register_new_path_account_new_subtitle);
          if (subtitleTextView == null) {
            id = R.id.register_new_path_account_new_subtitle;
            break missingId;
          }

          // Throws ClassCastException if the root is not a FrameLayout; the arguments follow the
          // constructor's order.
          return new FragmentRegisterNewPathAccountNewBinding((FrameLayout) rootView,
              binding_appBusy, contentLayout, guideline, continueButton, newContainer, titleTextView,
              subtitleTextView);
        }
        // Runs only after a break, with id set; the message ends in package:id/entry form.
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
	public static FragmentRegisterNewPathAccountNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// Inflated unattached, with parent used only for layout parameters; the addView below
		// attaches it, and a failure in bind leaves it attached.
		View root = inflater.inflate(R.layout.fragment_register_new_path_account_new, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
