/*
 * Gives typed access to the settings About screen: build, version, title and two info texts, a
 * license button, an inner container and an included toolbar, all under a FrameLayout root.
 * inflate creates the view tree and defers to bind. bind resolves each child by id and either
 * returns a complete binding or throws, naming the first missing view. The toolbar is kept as its
 * own ToolbarBinding built from the toolbar view found here, so its children are reached through
 * that nested binding.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentSettingsAboutBinding implements ViewBinding {
    public final TextView buildText;
    public final ConstraintLayout container;
    public final TextView info1Text;
    public final TextView info2Text;
    public final SlButton licenseButton;
    private final FrameLayout root;
    public final TextView titleText;
    public final ToolbarBinding toolbar;
    public final TextView versionText;

    /**
     * versionText comes before titleText in this signature but not in the field list. The
     * arguments in bind must follow this order; both are TextView, so a swap would still compile.
     */
    private FragmentSettingsAboutBinding(final FrameLayout root, final TextView buildText,
            final ConstraintLayout container, final TextView info1Text, final TextView info2Text,
            final SlButton licenseButton, final TextView versionText, final TextView titleText,
            final ToolbarBinding toolbar) {
        this.root = root;
        this.buildText = buildText;
        this.container = container;
        this.info1Text = info1Text;
        this.info2Text = info2Text;
        this.licenseButton = licenseButton;
        this.versionText = versionText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static FragmentSettingsAboutBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching lets parent supply layout parameters; the attach is then
        // done by addView, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsAboutBinding bind(final View rootView) {
        // id tracks the lookup in progress, so the final exception can report which view was
        // absent.
        int id;
        // Left early when a required child view is missing
        missingView: {
            id = R.id.settings_about_build;
            final TextView buildText = ViewBindings.findChildViewById(rootView, id);
            if (buildText == null) {
                break missingView;
            }
            id = R.id.settings_about_container;
            final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingView;
            }
            id = R.id.settings_about_info1;
            final TextView info1Text = ViewBindings.findChildViewById(rootView, id);
            if (info1Text == null) {
                break missingView;
            }
            id = R.id.settings_about_info2;
            final TextView info2Text = ViewBindings.findChildViewById(rootView, id);
            if (info2Text == null) {
                break missingView;
            }
            id = R.id.settings_about_license_button;
            final SlButton licenseButton = ViewBindings.findChildViewById(rootView, id);
            if (licenseButton == null) {
                break missingView;
            }
            id = R.id.settings_about_me_version;
            final TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingView;
            }
            id = R.id.settings_about_title;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.toolbar;
                // The toolbar is fetched as a plain View and only then handed to
                // ToolbarBinding.bind, which resolves its own children and can fail independently
                // of this method.
                final View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The FrameLayout cast happens only after every child was found, so a wrong
                    // root type surfaces here as ClassCastException, not as the missing-view
                    // error.
                    return new FragmentSettingsAboutBinding((FrameLayout) rootView, buildText, container, info1Text,
                            info2Text, licenseButton, versionText, titleText, ToolbarBinding.bind(toolbar));
                }
            }
        }
        // Reached by a break in the labeled block or when the nested title or toolbar check fails;
        // either way id holds the id of the missing view.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
