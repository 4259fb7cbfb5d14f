/*
 * Holds typed references to the views of the contact-stylist layout. inflate builds the tree from
 * R.layout.fragment_contact_stylist and passes it to bind, which looks up each required child by
 * id, binds the included toolbar through ToolbarSkipBinding, and hands the results to the private
 * constructor. The first view that is not found ends bind with a NullPointerException naming its
 * resource.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class FragmentContactStylistBinding implements ViewBinding
{
	@androidx.annotation.NonNull
	private final ConstraintLayout rootView;
	@androidx.annotation.NonNull
	public final CircleImageView chatStylistImage;
	@androidx.annotation.NonNull
	public final ConstraintLayout contactStylistContainer;
	@androidx.annotation.NonNull
	public final View contactStylistDivider;
	@androidx.annotation.NonNull
	public final RecyclerView contactStylistRecyclerView;
	@androidx.annotation.NonNull
	public final TextView contactStylistSubtitle;
	@androidx.annotation.NonNull
	public final TextView contactStylistTitle;
	/**
	 * Refers to the same object as rootView, because bind fills both from the root.
	 */
	@androidx.annotation.NonNull
	public final ConstraintLayout rootLayout;
	@androidx.annotation.NonNull
	public final ToolbarSkipBinding toolbar;

	/**
	 * Arguments are passed by position. The two TextView parameters (subtitle, then title) and the
	 * two ConstraintLayout parameters can be swapped without a compile error.
	 */
	private FragmentContactStylistBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull CircleImageView chatStylistImage,
	        @androidx.annotation.NonNull ConstraintLayout contactStylistContainer,
	        @androidx.annotation.NonNull View contactStylistDivider,
	        @androidx.annotation.NonNull RecyclerView contactStylistRecyclerView,
	        @androidx.annotation.NonNull TextView contactStylistSubtitle,
	        @androidx.annotation.NonNull TextView contactStylistTitle,
	        @androidx.annotation.NonNull ConstraintLayout rootLayout,
	        @androidx.annotation.NonNull ToolbarSkipBinding toolbar)
	{
		this.rootView = rootView;
		this.chatStylistImage = chatStylistImage;
		this.contactStylistContainer = contactStylistContainer;
		this.contactStylistDivider = contactStylistDivider;
		this.contactStylistRecyclerView = contactStylistRecyclerView;
		this.contactStylistSubtitle = contactStylistSubtitle;
		this.contactStylistTitle = contactStylistTitle;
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
    public static FragmentContactStylistBinding bind(
        @androidx.annotation.NonNull View rootView)
    {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // A failed lookup records its id and breaks here, skipping the return and landing on the
        // throw. Lookups follow this order, so if chat_stylist_image and contact_stylist_title are
        // both absent, chat_stylist_image is reported.
        missingId: {

          CircleImageView chatStylistImage = ViewBindings.findChildViewById(rootView, R.id.chat_stylist_image);
          if (chatStylistImage == null) {
            id = R.id.chat_stylist_image;
            break missingId;
          }


          ConstraintLayout contactStylistContainer = ViewBindings.findChildViewById(rootView, R.id.contact_stylist_container);
          if (contactStylistContainer == null) {
            id = R.id.contact_stylist_container;
            break missingId;
          }

          // The field name differs from its id, contact_stylist_divider_recycler.
          View contactStylistDivider = ViewBindings.findChildViewById(rootView, R.id.contact_stylist_divider_recycler);
          if (contactStylistDivider == null) {
            id = R.id.contact_stylist_divider_recycler;
            break missingId;
          }

          RecyclerView contactStylistRecyclerView = ViewBindings.findChildViewById(rootView, R.id.contact_stylist_recycler_view);
          if (contactStylistRecyclerView == null) {
            id = R.id.contact_stylist_recycler_view;
            break missingId;
          }

          TextView contactStylistSubtitle = ViewBindings.findChildViewById(rootView, R.id.contact_stylist_subtitle);
          if (contactStylistSubtitle == null) {
            id = R.id.contact_stylist_subtitle;
            break missingId;
          }

          TextView contactStylistTitle = ViewBindings.findChildViewById(rootView, R.id.contact_stylist_title);
          if (contactStylistTitle == null) {
            id = R.id.contact_stylist_title;
            break missingId;
          }

          // Not searched for: findChildViewById only looks below the root, and this layout is the
          // root itself. The cast throws ClassCastException if the root is not a ConstraintLayout.
          ConstraintLayout rootLayout = (ConstraintLayout) rootView;

          View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
          if (toolbar == null) {
            id = R.id.toolbar;
            break missingId;
          }
          // Can throw its own NullPointerException naming skip_button if the toolbar lacks that
          // child.
          ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

          return new FragmentContactStylistBinding((ConstraintLayout) rootView, chatStylistImage,
              contactStylistContainer, contactStylistDivider, contactStylistRecyclerView,
              contactStylistSubtitle, contactStylistTitle, rootLayout, binding_toolbar);
        }
        // getResourceName renders the int id as package:id/entry for the message, e.g.
        // "<package>:id/contact_stylist_title".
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
	public static FragmentContactStylistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
	        boolean attachToParent)
	{
		// parent only supplies layout parameters here; attaching is done by the addView call
		// below, before bind runs.
		View root = inflater.inflate(R.layout.fragment_contact_stylist, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
