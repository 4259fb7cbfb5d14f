/*
 * Binds a toolbar layout whose root is itself the Toolbar and which must contain a skip_button
 * child. FragmentAboutMePhoneAddOrEditBinding and FragmentContactStylistBinding call bind on the
 * view they find by id toolbar.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ToolbarSkipBinding implements ViewBinding
{
	/**
	 * rootView and toolbar refer to the same object, both taken from the bound view.
	 */
	private final Toolbar rootView;
	public final Toolbar toolbar;
	public final ImageButton skipButton;

	private ToolbarSkipBinding(Toolbar rootView, Toolbar toolbar, ImageButton skipButton)
	{
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.skipButton = skipButton;
	}

    public static ToolbarSkipBinding bind(View rootView)
    {
        // The cast runs before the skip_button lookup, so a non-Toolbar view fails with
        // ClassCastException first.
        Toolbar toolbar = (Toolbar) rootView;


          ImageButton skipButton = ViewBindings.findChildViewById(rootView, R.id.skip_button);
          // There is only one required child, so the missing case throws directly, with no
          // labelled block.
          if (skipButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.skip_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }


          return new ToolbarSkipBinding((Toolbar) rootView, toolbar, skipButton);
    }

	@Override
	public Toolbar getRoot()
	{
		return rootView;
	}
}
