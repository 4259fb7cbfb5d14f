/*
 * Wraps an already inflated FrameLayout as a ViewBinding; bind is the only way to build one, and
 * getRoot hands back that same FrameLayout.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class AppBusyFrameBinding implements androidx.viewbinding.ViewBinding {

	private final FrameLayout root;

	private AppBusyFrameBinding(final FrameLayout root) {
		this.root = root;
	}

	public static AppBusyFrameBinding bind(final View view) {
		if (view == null) {
			throw new NullPointerException("rootView");
		}

		return new AppBusyFrameBinding((FrameLayout) view);
	}

	@Override
	public FrameLayout getRoot() {
		return root;
	}
}
