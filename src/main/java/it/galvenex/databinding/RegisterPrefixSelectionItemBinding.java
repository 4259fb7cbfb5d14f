/*
 * Binds the register prefix selection item layout, holding its root ConstraintLayout plus a
 * country text and a prefix text. inflate creates the view without attaching it, adds it to parent
 * only when asked, and passes it to bind. bind finds the country text and then the prefix text,
 * throwing on the first one missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.galvenex.R;

public final class RegisterPrefixSelectionItemBinding implements androidx.viewbinding.ViewBinding {

	private final ConstraintLayout root;
	public final TextView countryText;
	public final TextView prefixText;

	private RegisterPrefixSelectionItemBinding(final ConstraintLayout root, final TextView countryText, final TextView prefixText) {
		this.root = root;
		this.countryText = countryText;
		this.prefixText = prefixText;
	}

	public static RegisterPrefixSelectionItemBinding bind(final View view) {
		// Lookup order decides which ID the error names: with both texts absent, the message names
		// the country text view, because the prefix lookup never runs.
		int id = R.id.register_prefix_item_country_text_view;
		final TextView countryText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

		if (countryText != null) {
			id = R.id.register_prefix_item_text_view;
			final TextView prefixText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);

			if (prefixText != null) {
				return new RegisterPrefixSelectionItemBinding((ConstraintLayout) view, countryText, prefixText);
			}
		}

		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static RegisterPrefixSelectionItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent) {

		final View view = inflater.inflate(R.layout.layout_register_prefix_selection_item, parent, false);

		// parent must be non-null when attachToParent is true, since addView is called on it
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
