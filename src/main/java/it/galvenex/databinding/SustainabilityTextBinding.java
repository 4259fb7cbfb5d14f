/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookup happens and the one view
 * serves as both root and recyclerView. inflate creates it without attaching, attaches on request,
 * then binds.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.galvenex.R;

public final class SustainabilityTextBinding implements androidx.viewbinding.ViewBinding {

	private final RecyclerView root;
	public final RecyclerView recyclerView;

	private SustainabilityTextBinding(final RecyclerView root, final RecyclerView recyclerView) {
		this.root = root;
		this.recyclerView = recyclerView;
	}

	public static SustainabilityTextBinding bind(final View rootView) {
		// Casting null does not throw, so without this check a binding with a null root and
		// recyclerView would be returned.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		final RecyclerView recyclerView = (RecyclerView) rootView;
		return new SustainabilityTextBinding(recyclerView, recyclerView);
	}

	public static SustainabilityTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		final View view = inflater.inflate(R.layout.layout_sustainability_text, parent, false);

		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}

	@Override
	public RecyclerView getRoot() {
		return root;
	}
}
