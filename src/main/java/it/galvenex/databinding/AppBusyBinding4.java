package it.galvenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class AppBusyBinding4 implements androidx.viewbinding.ViewBinding {

	private final FrameLayout root;

	private AppBusyBinding4(final FrameLayout root) {
		this.root = root;
	}

	public static AppBusyBinding4 bind(final View view) {
		// Null is rejected here because casting null below would succeed and produce a binding
		// with no root.
		if (view == null) {
			throw new NullPointerException("rootView");
		}

		return new AppBusyBinding4((FrameLayout) view);
	}

	@Override
	public FrameLayout getRoot() {
		return root;
	}
}
