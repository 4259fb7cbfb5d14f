/*
 * Wraps the views of the birthdate selection layout in typed fields so callers can reach them
 * without doing their own lookups. Either inflate creates the layout and passes its root to bind,
 * or a caller hands an already inflated root straight to bind. bind resolves six children in a
 * fixed order and wraps the toolbar child in a nested BackToolbarBinding. Only after that does it
 * build the instance, so an object exists only when every view was found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class BirthdateSelectionBinding implements ViewBinding {
    public final ConstraintLayout birthdaySelectionContainer;
    public final DatePicker birthdaySelectionDatepicker;
    public final View birthdaySelectionDivider1;
    public final SlButton birthdaySelectionSaveButton;
    public final TextView birthdaySelectionTitle;
    /**
     * Root of the inflated layout, kept private and handed out through getRoot. bind casts the
     * root to FrameLayout, so a root of any other type fails there with a ClassCastException.
     */
    private final FrameLayout rootView;
    /**
     * Holds a nested binding built from the child with id toolbar rather than the raw view, so the
     * toolbar's own children are reached through it.
     */
    public final BackToolbarBinding toolbar;

    private BirthdateSelectionBinding(FrameLayout rootView2, ConstraintLayout birthdaySelectionContainer2, DatePicker birthdaySelectionDatepicker2, View birthdaySelectionDivider1, SlButton birthdaySelectionSaveButton2, TextView birthdaySelectionTitle2, BackToolbarBinding toolbar2) {
        this.rootView = rootView2;
        this.birthdaySelectionContainer = birthdaySelectionContainer2;
        this.birthdaySelectionDatepicker = birthdaySelectionDatepicker2;
        this.birthdaySelectionDivider1 = birthdaySelectionDivider1;
        this.birthdaySelectionSaveButton = birthdaySelectionSaveButton2;
        this.birthdaySelectionTitle = birthdaySelectionTitle2;
        this.toolbar = toolbar2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static BirthdateSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, not the
        // parent, and attaching is then done by hand below. With attachToParent true, a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_about_me_general_info_selection_birthdate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BirthdateSelectionBinding bind(View rootView2) {
        // id always holds the resource id of the lookup in progress, so when a lookup returns null
        // the throw at the end names that view. For example, if the container is found but the
        // date picker is not, id was last set to the date picker id and the message ends with its
        // resource name.
        int id = R.id.settings_about_me_general_info_birthday_selection_container;
        ConstraintLayout birthdaySelectionContainer2 = ViewBindings.findChildViewById(rootView2, R.id.settings_about_me_general_info_birthday_selection_container);
        if (birthdaySelectionContainer2 != null) {
            id = R.id.settings_about_me_general_info_birthday_selection_datepicker;
            DatePicker birthdaySelectionDatepicker2 = ViewBindings.findChildViewById(rootView2, R.id.settings_about_me_general_info_birthday_selection_datepicker);
            if (birthdaySelectionDatepicker2 != null) {
                id = R.id.settings_about_me_general_info_birthday_selection_divider_1;
                View birthdaySelectionDivider1 = ViewBindings.findChildViewById(rootView2, R.id.settings_about_me_general_info_birthday_selection_divider_1);
                if (birthdaySelectionDivider1 != null) {
                    id = R.id.settings_about_me_general_info_birthday_selection_save_button;
                    SlButton birthdaySelectionSaveButton2 = ViewBindings.findChildViewById(rootView2, R.id.settings_about_me_general_info_birthday_selection_save_button);
                    if (birthdaySelectionSaveButton2 != null) {
                        id = R.id.settings_about_me_general_info_birthday_selection_title;
                        TextView birthdaySelectionTitle2 = ViewBindings.findChildViewById(rootView2, R.id.settings_about_me_general_info_birthday_selection_title);
                        if (birthdaySelectionTitle2 != null) {
                            id = R.id.toolbar;
                            View toolbar2 = ViewBindings.findChildViewById(rootView2, R.id.toolbar);
                            if (toolbar2 != null) {
                                // The toolbar view goes through BackToolbarBinding.bind, and
                                // anything that call throws is not caught here. The cast of the
                                // root to FrameLayout also happens only at this point, after all
                                // six lookups succeed.
                                return new BirthdateSelectionBinding((FrameLayout) rootView2, birthdaySelectionContainer2, birthdaySelectionDatepicker2, birthdaySelectionDivider1, birthdaySelectionSaveButton2, birthdaySelectionTitle2, BackToolbarBinding.bind(toolbar2));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
