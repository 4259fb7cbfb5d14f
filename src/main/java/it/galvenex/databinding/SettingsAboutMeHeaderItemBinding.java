/*
 * Abstract data-binding class for the settings about-me header item layout, exposing a button, a
 * divider, title, subtitle and about texts, and three labels as final fields. inflateWithComponent
 * does the work through inflateInternal, which inflates the layout, attaches it if asked and
 * returns the binding. inflate only supplies the default component to it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class SettingsAboutMeHeaderItemBinding extends ViewDataBinding {

	public final Button actionButton;
	public final View divider;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView aboutView;
	public final TextView firstLabel;
	public final TextView secondLabel;
	public final TextView thirdLabel;

	/**
	 * divider is typed as a plain View, so only View methods are available on it without a further
	 * cast.
	 */
	protected SettingsAboutMeHeaderItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionButton,
	 final View divider, final TextView titleView, final TextView subtitleView, final TextView aboutView, final TextView firstLabel, final TextView secondLabel,
	 final TextView thirdLabel) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.divider = divider;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.aboutView = aboutView;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
	}

	public static SettingsAboutMeHeaderItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent) {

		// The binding component passed on from this overload is the default component.
		final Object bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
		return inflateWithComponent(inflater, parent, attachToParent, bindingComponent);
	}

	public static SettingsAboutMeHeaderItemBinding inflateWithComponent(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent, final Object bindingComponent) {

		// The layout resource fixed here decides which binding inflateInternal returns; the cast
		// relies on that binding being of this type.
		return (SettingsAboutMeHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_about_me_header_item, parent, attachToParent, bindingComponent);
	}
}
