/*
 * Resolves the nine required children of the create-look selection screen and stores them in one
 * immutable holder. inflate creates the layout and defers to bind. bind walks the ids in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name. The
 * app_busy child is turned into its nested binding as soon as it is found, before the later
 * lookups run.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding for fragment_closet_create_look_selection with a ConstraintLayout root. appBusy is a
 * nested FrameLayoutBinding, and both dividers are plain views with no cast.
 */
public final class ClosetCreateLookSelectionBinding implements ViewBinding {
    /**
     * Built by FrameLayoutBinding.bind from the app_busy child, not from the raw view.
     */
    public final FrameLayoutBinding appBusy;
    public final ImageButton closeButton;
    public final TextView closetCreateLookDescription;
    public final RecyclerView closetCreateLookRecyclerview;
    public final TextView closetCreateLookTitle;
    public final Toolbar closetGeneralInfoToolbar;
    public final Button createLookButton;
    public final View createLookDividerFooter;
    public final View createLookDividerHeader;
    private final ConstraintLayout rootView;

    private ClosetCreateLookSelectionBinding(ConstraintLayout rootView2, FrameLayoutBinding appBusy2, ImageButton closeButton2, TextView closetCreateLookDescription2, RecyclerView closetCreateLookRecyclerview2, TextView closetCreateLookTitle2, Toolbar closetGeneralInfoToolbar2, Button createLookButton2, View createLookDividerFooter2, View createLookDividerHeader2) {
        this.rootView = rootView2;
        this.appBusy = appBusy2;
        this.closeButton = closeButton2;
        this.closetCreateLookDescription = closetCreateLookDescription2;
        this.closetCreateLookRecyclerview = closetCreateLookRecyclerview2;
        this.closetCreateLookTitle = closetCreateLookTitle2;
        this.closetGeneralInfoToolbar = closetGeneralInfoToolbar2;
        this.createLookButton = createLookButton2;
        this.createLookDividerFooter = createLookDividerFooter2;
        this.createLookDividerHeader = createLookDividerHeader2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ClosetCreateLookSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is what gets bound. addView below attaches it only
        // on request, and then the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_closet_create_look_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClosetCreateLookSelectionBinding bind(View rootView2) {
        View appBusyView;
        // id tracks the lookup under way so the final throw names the first missing child.
        int id = R.id.app_busy;
        View appBusyView2 = ViewBindings.findChildViewById(rootView2, R.id.app_busy);
        if (appBusyView2 != null) {
            // This nested bind runs before the remaining lookups, so it happens even when a later
            // child turns out to be missing and bind then throws.
            FrameLayoutBinding appBusy2 = FrameLayoutBinding.bind(appBusyView2);
            id = R.id.close_button;
            ImageButton closeButton2 = ViewBindings.findChildViewById(rootView2, R.id.close_button);
            if (closeButton2 != null) {
                id = R.id.closet_create_look_description;
                TextView closetCreateLookDescription2 = ViewBindings.findChildViewById(rootView2, R.id.closet_create_look_description);
                if (closetCreateLookDescription2 != null) {
                    id = R.id.closet_create_look_recyclerview;
                    RecyclerView closetCreateLookRecyclerview2 = ViewBindings.findChildViewById(rootView2, R.id.closet_create_look_recyclerview);
                    if (closetCreateLookRecyclerview2 != null) {
                        id = R.id.closet_create_look_title;
                        TextView closetCreateLookTitle2 = ViewBindings.findChildViewById(rootView2, R.id.closet_create_look_title);
                        if (closetCreateLookTitle2 != null) {
                            id = R.id.closet_general_info_toolbar;
                            Toolbar closetGeneralInfoToolbar2 = ViewBindings.findChildViewById(rootView2, R.id.closet_general_info_toolbar);
                            if (closetGeneralInfoToolbar2 != null) {
                                id = R.id.create_look_button;
                                Button createLookButton2 = ViewBindings.findChildViewById(rootView2, R.id.create_look_button);
                                if (createLookButton2 != null) {
                                    id = R.id.create_look_divider_footer;
                                    View createLookDividerFooter2 = ViewBindings.findChildViewById(rootView2, R.id.create_look_divider_footer);
                                    // The header lookup sits inside the condition, and &&
                                    // evaluates it only when the footer was found. The inner
                                    // assignment sets id to the header id first, so a missing
                                    // header is reported by its own name. The header view lands in
                                    // the local appBusyView, which is passed as the last
                                    // constructor argument, createLookDividerHeader.
                                    if (createLookDividerFooter2 != null && (appBusyView = ViewBindings.findChildViewById(rootView2, (id = R.id.create_look_divider_header))) != null) {
                                        // Arguments are positional. closetCreateLookDescription2
                                        // and closetCreateLookTitle2 are both TextView, and the
                                        // two dividers are both View, so swapping either pair
                                        // still compiles but binds the wrong views.
                                        return new ClosetCreateLookSelectionBinding((ConstraintLayout) rootView2, appBusy2, closeButton2, closetCreateLookDescription2, closetCreateLookRecyclerview2, closetCreateLookTitle2, closetGeneralInfoToolbar2, createLookButton2, createLookDividerFooter2, appBusyView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to the toolbar is found but create_look_button is missing, id
        // was last set to R.id.create_look_button and the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
