/*
 * Binds one phone number item layout: a FrameLayout root containing a ConstraintLayout with id
 * foreground, an edit button and four text views. inflate inflates the layout detached and
 * optionally attaches it before handing the root to bind. bind looks up the six children in a
 * fixed order and throws a NullPointerException naming the first missing one. It casts the root to
 * FrameLayout only when all six are present.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PhoneNumberItemBinding implements ViewBinding {
    /**
     * Child with id foreground, a ConstraintLayout distinct from the FrameLayout root returned by
     * getRoot.
     */
    public final ConstraintLayout foreground;
    public final Button phoneEditButton;
    public final TextView phoneNumberItemPrefix;
    public final TextView phoneNumberItemSubtitle;
    public final TextView phoneNumberItemTitle;
    public final TextView phoneNumberPreferredView;
    private final FrameLayout rootView;

    private PhoneNumberItemBinding(FrameLayout rootView2, ConstraintLayout foreground2, Button phoneEditButton2, TextView phoneNumberItemPrefix2, TextView phoneNumberItemSubtitle2, TextView phoneNumberItemTitle2, TextView phoneNumberPreferredView2) {
        this.rootView = rootView2;
        this.foreground = foreground2;
        this.phoneEditButton = phoneEditButton2;
        this.phoneNumberItemPrefix = phoneNumberItemPrefix2;
        this.phoneNumberItemSubtitle = phoneNumberItemSubtitle2;
        this.phoneNumberItemTitle = phoneNumberItemTitle2;
        this.phoneNumberPreferredView = phoneNumberPreferredView2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PhoneNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the item's root rather than the parent. Attaching below needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_settings_phone_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneNumberItemBinding bind(View rootView2) {
        // id mirrors the current lookup. For example, if foreground, the edit button and the
        // prefix are found but the subtitle is not, id holds R.id.phone_number_item_subtitle when
        // the nested checks fall through to the throw.
        int id = R.id.foreground;
        ConstraintLayout foreground2 = ViewBindings.findChildViewById(rootView2, R.id.foreground);
        if (foreground2 != null) {
            id = R.id.phone_edit_button;
            Button phoneEditButton2 = ViewBindings.findChildViewById(rootView2, R.id.phone_edit_button);
            if (phoneEditButton2 != null) {
                id = R.id.phone_number_item_prefix;
                TextView phoneNumberItemPrefix2 = ViewBindings.findChildViewById(rootView2, R.id.phone_number_item_prefix);
                if (phoneNumberItemPrefix2 != null) {
                    id = R.id.phone_number_item_subtitle;
                    TextView phoneNumberItemSubtitle2 = ViewBindings.findChildViewById(rootView2, R.id.phone_number_item_subtitle);
                    if (phoneNumberItemSubtitle2 != null) {
                        id = R.id.phone_number_item_title;
                        TextView phoneNumberItemTitle2 = ViewBindings.findChildViewById(rootView2, R.id.phone_number_item_title);
                        if (phoneNumberItemTitle2 != null) {
                            id = R.id.phone_number_preferred_view;
                            TextView phoneNumberPreferredView2 = ViewBindings.findChildViewById(rootView2, R.id.phone_number_preferred_view);
                            if (phoneNumberPreferredView2 != null) {
                                // Four TextView arguments follow one another in the order prefix,
                                // subtitle, title, preferred view, matching the constructor. A
                                // swap would compile but bind the wrong text views.
                                return new PhoneNumberItemBinding((FrameLayout) rootView2, foreground2, phoneEditButton2, phoneNumberItemPrefix2, phoneNumberItemSubtitle2, phoneNumberItemTitle2, phoneNumberPreferredView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
