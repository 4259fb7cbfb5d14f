/*
 * Binds the purpose-of-the-app screen under a ConstraintLayout root. Its children are a main
 * title, welcome, service and exclusive titles and texts, three icons, a features container and a
 * continue button. inflate creates the layout detached, optionally attaches it, and hands the root
 * to bind. bind resolves the twelve children one by one in the order of their resource names,
 * stops with a NullPointerException naming the first one missing, and only then builds the
 * instance.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class PurposeOfTheAppBinding implements ViewBinding {
    public final TextView exclusiveText;
    public final TextView exclusiveTitle;
    /**
     * Container with id purpose_of_the_app_features, separate from the root returned by getRoot.
     */
    public final ConstraintLayout features;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final TextView mainTitle;
    /**
     * Declared after the text fields but passed to the constructor second, right after the root.
     */
    public final SlButton purposeContinueButton;
    private final ConstraintLayout rootView;
    public final TextView serviceText;
    public final TextView serviceTitle;
    public final TextView welcomeText;
    public final TextView welcomeTitle;

    /**
     * Parameter order follows the lookup order in bind, not the field order, so the continue
     * button comes before the texts.
     */
    private PurposeOfTheAppBinding(ConstraintLayout rootView2, SlButton purposeContinueButton2, TextView exclusiveText2, TextView exclusiveTitle2, ConstraintLayout features2, ImageView icon12, ImageView icon22, ImageView icon32, TextView mainTitle2, TextView serviceText2, TextView serviceTitle2, TextView welcomeText2, TextView welcomeTitle2) {
        this.rootView = rootView2;
        this.purposeContinueButton = purposeContinueButton2;
        this.exclusiveText = exclusiveText2;
        this.exclusiveTitle = exclusiveTitle2;
        this.features = features2;
        this.icon1 = icon12;
        this.icon2 = icon22;
        this.icon3 = icon32;
        this.mainTitle = mainTitle2;
        this.serviceText = serviceText2;
        this.serviceTitle = serviceTitle2;
        this.welcomeText = welcomeText2;
        this.welcomeTitle = welcomeTitle2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PurposeOfTheAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned. With attachToParent true, the parent
        // must not be null.
        View root = inflater.inflate(R.layout.fragment_purpose_of_the_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurposeOfTheAppBinding bind(View rootView2) {
        // id is set before each of the twelve lookups, so the message names the first missing
        // view. If only welcome_title is missing, eleven lookups succeed and id holds
        // R.id.purpose_of_the_app_welcome_title at the throw.
        int id = R.id.purpose_of_the_app_continue_button;
        SlButton purposeContinueButton2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_continue_button);
        if (purposeContinueButton2 != null) {
            id = R.id.purpose_of_the_app_exclusive_text;
            TextView exclusiveText2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_exclusive_text);
            if (exclusiveText2 != null) {
                id = R.id.purpose_of_the_app_exclusive_title;
                TextView exclusiveTitle2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_exclusive_title);
                if (exclusiveTitle2 != null) {
                    id = R.id.purpose_of_the_app_features;
                    ConstraintLayout features2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_features);
                    if (features2 != null) {
                        id = R.id.purpose_of_the_app_icon_1;
                        ImageView icon12 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_icon_1);
                        if (icon12 != null) {
                            id = R.id.purpose_of_the_app_icon_2;
                            ImageView icon22 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_icon_2);
                            if (icon22 != null) {
                                id = R.id.purpose_of_the_app_icon_3;
                                ImageView icon32 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_icon_3);
                                if (icon32 != null) {
                                    id = R.id.purpose_of_the_app_main_title;
                                    TextView mainTitle2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_main_title);
                                    if (mainTitle2 != null) {
                                        id = R.id.purpose_of_the_app_service_text;
                                        TextView serviceText2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_service_text);
                                        if (serviceText2 != null) {
                                            id = R.id.purpose_of_the_app_service_title;
                                            TextView serviceTitle2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_service_title);
                                            if (serviceTitle2 != null) {
                                                id = R.id.purpose_of_the_app_welcome_text;
                                                TextView welcomeText2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_welcome_text);
                                                if (welcomeText2 != null) {
                                                    id = R.id.purpose_of_the_app_welcome_title;
                                                    TextView welcomeTitle2 = ViewBindings.findChildViewById(rootView2, R.id.purpose_of_the_app_welcome_title);
                                                    if (welcomeTitle2 != null) {
                                                        // Eight TextView arguments are passed by position.
                                                        // Reordering any two still compiles but binds the
                                                        // wrong view to a field, so this list must match the
                                                        // constructor's parameter order.
                                                        return new PurposeOfTheAppBinding((ConstraintLayout) rootView2, purposeContinueButton2, exclusiveText2, exclusiveTitle2, features2, icon12, icon22, icon32, mainTitle2, serviceText2, serviceTitle2, welcomeText2, welcomeTitle2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked int id into its package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
