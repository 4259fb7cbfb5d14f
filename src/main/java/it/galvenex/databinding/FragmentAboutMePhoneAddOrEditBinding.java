/*
 * Holds typed references to the views of the phone add-or-edit layout, so callers can reach them
 * without their own lookups. inflate builds the tree from
 * R.layout.fragment_about_me_phone_add_or_edit and passes it to bind, and bind also accepts a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order, wraps the included
 * toolbar in a ToolbarSkipBinding, and hands everything to the private constructor. The first view
 * that cannot be found stops the lookup with a NullPointerException that names that view's
 * resource.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again needs a new binding.
 */
public final class FragmentAboutMePhoneAddOrEditBinding implements ViewBinding
{
	/**
	 * Kept private and exposed only through getRoot; it is typed FrameLayout because bind casts
	 * the root to FrameLayout.
	 */
	@androidx.annotation.NonNull
	private final FrameLayout rootView;
	@androidx.annotation.NonNull
	public final TextView aboutMePhoneTypeLabel;
	@androidx.annotation.NonNull
	public final ConstraintLayout addressButtonsArea;
	@androidx.annotation.NonNull
	public final SlButton deleteButton;
	@androidx.annotation.NonNull
	public final View divider;
	@androidx.annotation.NonNull
	public final SLTextInputEditText phoneNumberEditText;
	@androidx.annotation.NonNull
	public final Switch phoneNumberPreferredSwitch;
	@androidx.annotation.NonNull
	public final SLTextInputLayout phoneNumberTextInputLayout;
	@androidx.annotation.NonNull
	public final RecyclerView phoneNumberTypeRecyclerView;
	@androidx.annotation.NonNull
	public final SLTextInputEditText prefixTextInputEditText;
	@androidx.annotation.NonNull
	public final SLTextInputLayout prefixTextInputLayout;
	@androidx.annotation.NonNull
	public final SlButton saveButton;
	/**
	 * The field name differs from the id it is found by,
	 * settings_about_me_phone_add_indeterminate_bar, so search by the id when matching it to the
	 * layout.
	 */
	@androidx.annotation.NonNull
	public final ProgressBar addPhoneIndeterminateBar;
	@androidx.annotation.NonNull
	public final ConstraintLayout addContainer;
	@androidx.annotation.NonNull
	public final TextView addTitle;
	/**
	 * A nested binding rather than a view; the toolbar's own children are reached through it, for
	 * example toolbar.skipButton.
	 */
	@androidx.annotation.NonNull
	public final ToolbarSkipBinding toolbar;

	/**
	 * The parameter order differs from the field order, and bind passes arguments by position.
	 * Several parameters share a type (two SLTextInputEditText, two SLTextInputLayout, two
	 * SlButton, two ConstraintLayout, two TextView), so swapping a pair still compiles but binds
	 * the wrong views.
	 */
	private FragmentAboutMePhoneAddOrEditBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView aboutMePhoneTypeLabel,
	        @androidx.annotation.NonNull ConstraintLayout addressButtonsArea, @androidx.annotation.NonNull View divider,
	        @androidx.annotation.NonNull SLTextInputEditText phoneNumberEditText,
	        @androidx.annotation.NonNull Switch phoneNumberPreferredSwitch,
	        @androidx.annotation.NonNull SLTextInputLayout phoneNumberTextInputLayout,
	        @androidx.annotation.NonNull RecyclerView phoneNumberTypeRecyclerView,
	        @androidx.annotation.NonNull SLTextInputEditText prefixTextInputEditText,
	        @androidx.annotation.NonNull SLTextInputLayout prefixTextInputLayout,
	        @androidx.annotation.NonNull ProgressBar addPhoneIndeterminateBar,
	        @androidx.annotation.NonNull ConstraintLayout addContainer, @androidx.annotation.NonNull TextView addTitle,
	        @androidx.annotation.NonNull SlButton deleteButton, @androidx.annotation.NonNull SlButton saveButton,
	        @androidx.annotation.NonNull ToolbarSkipBinding toolbar)
	{
		this.rootView = rootView;
		this.aboutMePhoneTypeLabel = aboutMePhoneTypeLabel;
		this.addressButtonsArea = addressButtonsArea;
		this.divider = divider;
		this.phoneNumberEditText = phoneNumberEditText;
		this.phoneNumberPreferredSwitch = phoneNumberPreferredSwitch;
		this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
		this.phoneNumberTypeRecyclerView = phoneNumberTypeRecyclerView;
		this.prefixTextInputEditText = prefixTextInputEditText;
		this.prefixTextInputLayout = prefixTextInputLayout;
		this.deleteButton = deleteButton;
		this.saveButton = saveButton;
		this.addPhoneIndeterminateBar = addPhoneIndeterminateBar;
		this.addContainer = addContainer;
		this.addTitle = addTitle;
		this.toolbar = toolbar;
	}

	/**
	 * Returns the exact object bind received, the top of the tree that holds every other field.
	 */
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
    public static FragmentAboutMePhoneAddOrEditBinding bind(
        @androidx.annotation.NonNull View rootView)
    {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // Each failed lookup stores its resource id in id and breaks out of this block, which
        // skips the return and falls through to the single throw below. The lookups run in this
        // order, so if both divider and saveButton are absent, only divider is reported.
        missingId: {

          // ViewBindings.findChildViewById searches inside the root's children, so a view is found
          // only if it lies below rootView, never as rootView itself.
          TextView aboutMePhoneTypeLabel = ViewBindings.findChildViewById(rootView, R.id.about_me_phone_type_label);
          if (aboutMePhoneTypeLabel == null) {
            id = R.id.about_me_phone_type_label;
            break missingId;
          }


          ConstraintLayout addressButtonsArea = ViewBindings.findChildViewById(rootView, R.id.address_buttons_area);
          if (addressButtonsArea == null) {
            id = R.id.address_buttons_area;
            break missingId;
          }

          View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
          if (divider == null) {
            id = R.id.divider;
            break missingId;
          }

          SLTextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, R.id.phone_number_edit_text);
          if (phoneNumberEditText == null) {
            id = R.id.phone_number_edit_text;
            break missingId;
          }

          Switch phoneNumberPreferredSwitch = ViewBindings.findChildViewById(rootView, R.id.phone_number_preferred_switch);
          if (phoneNumberPreferredSwitch == null) {
            id = R.id.phone_number_preferred_switch;
            break missingId;
          }

          SLTextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.phone_number_text_input_layout);
          if (phoneNumberTextInputLayout == null) {
            id = R.id.phone_number_text_input_layout;
            break missingId;
          }

          RecyclerView phoneNumberTypeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.phone_number_type_recycler_view);
          if (phoneNumberTypeRecyclerView == null) {
            id = R.id.phone_number_type_recycler_view;
            break missingId;
          }

          SLTextInputEditText prefixTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.prefix_text_input_edit_text);
          if (prefixTextInputEditText == null) {
            id = R.id.prefix_text_input_edit_text;
            break missingId;
          }

          SLTextInputLayout prefixTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.prefix_text_input_layout);
          if (prefixTextInputLayout == null) {
            id = R.id.prefix_text_input_layout;
            break missingId;
          }

          // This lookup and the two after it use settings_about_me_... ids whose names differ from
          // the field names.
          ProgressBar addPhoneIndeterminateBar = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone_add_indeterminate_bar);
          if (addPhoneIndeterminateBar == null) {
            id = R.id.settings_about_me_phone_add_indeterminate_bar;
            break missingId;
          }

          ConstraintLayout addContainer = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone_number_add_container);
          if (addContainer == null) {
            id = R.id.settings_about_me_phone_number_add_container;
            break missingId;
          }

          TextView addTitle = ViewBindings.findChildViewById(rootView, R.id.settings_about_me_phone_number_add_title);
          if (addTitle == null) {
            id = R.id.settings_about_me_phone_number_add_title;
            break missingId;
          }

          // These two ids are camelCase, unlike the others, and must match the layout's ids
          // exactly.
          SlButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.settingsAboutMePhoneNumberDeleteButton);
          if (deleteButton == null) {
            id = R.id.settingsAboutMePhoneNumberDeleteButton;
            break missingId;
          }

          SlButton saveButton = ViewBindings.findChildViewById(rootView, R.id.settingsAboutMePhoneSaveButton);
          if (saveButton == null) {
            id = R.id.settingsAboutMePhoneSaveButton;
            break missingId;
          }

          // The toolbar is fetched as a plain View and only then given its own binding, so the
          // check here covers only the toolbar's presence.
          View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
          if (toolbar == null) {
            id = R.id.toolbar;
            break missingId;
          }
          // ToolbarSkipBinding.bind can throw its own NullPointerException, naming skip_button,
          // even after the toolbar itself was found.
          ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

          // Throws ClassCastException if the root is not a FrameLayout. The argument order must
          // follow the constructor's parameters, not the field order.
          return new FragmentAboutMePhoneAddOrEditBinding((FrameLayout) rootView,
              aboutMePhoneTypeLabel, addressButtonsArea, divider, phoneNumberEditText,
              phoneNumberPreferredSwitch, phoneNumberTextInputLayout, phoneNumberTypeRecyclerView,
              prefixTextInputEditText, prefixTextInputLayout, addPhoneIndeterminateBar,
              addContainer, addTitle, deleteButton, saveButton, binding_toolbar);
        }
        // Reached only by a break, with id set. getResourceName turns the int id into text of the
        // form package:id/entry, so a missing divider yields "Missing required view with ID:
        // <package>:id/divider".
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
	public static FragmentAboutMePhoneAddOrEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// Always inflates with attachToParent false, so parent, when given, only supplies layout
		// parameters; attaching is done separately by addView.
		View root = inflater.inflate(R.layout.fragment_about_me_phone_add_or_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding happens after the view is attached, so if bind throws, root is left already
		// added to parent.
		return bind(root);
	}
}
