/*
 * Holds typed references to every view of the fragment_tenth_life_verification_welcome layout: a
 * consent text, six inputs (email, gender, last name, name, number and prefix), each a
 * TenthLifeEditText inside an SLTextInputLayout, previous and next buttons, several titles and an
 * included toolbar. inflate builds the view tree from the layout resource, can add it to a parent,
 * and then hands the new root to bind. bind looks up each child by id in one fixed order and stops
 * at the first one it cannot find. It either returns a binding in which every looked-up view is
 * non-null or throws a NullPointerException that names the id it could not find. All fields are
 * final and are set once by the private constructor, so a binding never changes after bind returns
 * it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.ui.fragments.tenthlife.view.TenthLifeEditText;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

/**
 * The constructor is private, so only bind, directly or through inflate, creates instances.
 * Callers reach the views through the public fields and reach the root through getRoot.
 */
public final class FragmentTenthLifeVerificationWelcomeBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout. It is private and
     * readable only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout footerLayout;

    public final ScrollView scrollView;

    public final TextView tenthLifeConsent;

    /**
     * The email input and the SLTextInputLayout that wraps it. Each of the six inputs in this
     * class has the same pair of fields, and bind requires both halves of every pair.
     */
    public final TenthLifeEditText tenthLifeEmailEditText;

    public final SLTextInputLayout tenthLifeEmailLayout;

    public final TenthLifeEditText tenthLifeGenderEditText;

    public final SLTextInputLayout tenthLifeGenderLayout;

    public final TenthLifeEditText tenthLifeLastNameEditText;

    public final SLTextInputLayout tenthLifeLastNameLayout;

    public final TextView tenthLifeManualVerificationDescription;

    public final TextView tenthLifeManualVerificationRequiredFields;

    public final TenthLifeEditText tenthLifeNameEditText;

    public final SLTextInputLayout tenthLifeNameLayout;

    public final SlButton tenthLifeNextButton;

    /**
     * A ConstraintLayout nested under the root, not the root itself. bind finds it by its own id
     * like any other child.
     */
    public final ConstraintLayout tenthLifeNumberConstraint;

    public final TenthLifeEditText tenthLifeNumberEditText;

    public final SLTextInputLayout tenthLifeNumberLayout;

    public final TextView tenthLifeNumberTitle;

    public final TenthLifeEditText tenthLifePrefixEditText;

    public final SLTextInputLayout tenthLifePrefixLayout;

    public final SlButton tenthLifePreviousButton;

    public final TextView verificationWelcomeTitle;

    /**
     * This is the binding of an included layout, not a single view. ToolbarBinding.bind
     * resolves its children, not this class.
     */
    public final ToolbarBinding toolbar;

    /**
     * Takes 24 arguments: the root first, then the views in the order bind looks them up. Six
     * parameters are TenthLifeEditText, six are SLTextInputLayout, five are TextView and two are
     * SlButton. A call that swaps two parameters of the same type still compiles but stores the
     * wrong view in a field, so the call in bind must stay in step with this list.
     */
    private FragmentTenthLifeVerificationWelcomeBinding(ConstraintLayout rootView,
            LinearLayout footerLayout, ScrollView scrollView, TextView tenthLifeConsent,
            TenthLifeEditText tenthLifeEmailEditText, SLTextInputLayout tenthLifeEmailLayout,
            TenthLifeEditText tenthLifeGenderEditText, SLTextInputLayout tenthLifeGenderLayout,
            TenthLifeEditText tenthLifeLastNameEditText, SLTextInputLayout tenthLifeLastNameLayout,
            TextView tenthLifeManualVerificationDescription,
            TextView tenthLifeManualVerificationRequiredFields,
            TenthLifeEditText tenthLifeNameEditText, SLTextInputLayout tenthLifeNameLayout,
            SlButton tenthLifeNextButton, ConstraintLayout tenthLifeNumberConstraint,
            TenthLifeEditText tenthLifeNumberEditText, SLTextInputLayout tenthLifeNumberLayout,
            TextView tenthLifeNumberTitle, TenthLifeEditText tenthLifePrefixEditText,
            SLTextInputLayout tenthLifePrefixLayout, SlButton tenthLifePreviousButton,
            TextView verificationWelcomeTitle, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.tenthLifeConsent = tenthLifeConsent;
        this.tenthLifeEmailEditText = tenthLifeEmailEditText;
        this.tenthLifeEmailLayout = tenthLifeEmailLayout;
        this.tenthLifeGenderEditText = tenthLifeGenderEditText;
        this.tenthLifeGenderLayout = tenthLifeGenderLayout;
        this.tenthLifeLastNameEditText = tenthLifeLastNameEditText;
        this.tenthLifeLastNameLayout = tenthLifeLastNameLayout;
        this.tenthLifeManualVerificationDescription = tenthLifeManualVerificationDescription;
        this.tenthLifeManualVerificationRequiredFields = tenthLifeManualVerificationRequiredFields;
        this.tenthLifeNameEditText = tenthLifeNameEditText;
        this.tenthLifeNameLayout = tenthLifeNameLayout;
        this.tenthLifeNextButton = tenthLifeNextButton;
        this.tenthLifeNumberConstraint = tenthLifeNumberConstraint;
        this.tenthLifeNumberEditText = tenthLifeNumberEditText;
        this.tenthLifeNumberLayout = tenthLifeNumberLayout;
        this.tenthLifeNumberTitle = tenthLifeNumberTitle;
        this.tenthLifePrefixEditText = tenthLifePrefixEditText;
        this.tenthLifePrefixLayout = tenthLifePrefixLayout;
        this.tenthLifePreviousButton = tenthLifePreviousButton;
        this.verificationWelcomeTitle = verificationWelcomeTitle;
        this.toolbar = toolbar;
    }

    /**
     * Overrides the View return type that ViewBinding declares with the narrower ConstraintLayout,
     * so callers need no cast to use layout-specific methods.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, because it is then used directly for
     * addView. When attachToParent is false, parent is used only during inflation.
     */
    public static FragmentTenthLifeVerificationWelcomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets LayoutInflater build the root's
        // layout params for that parent type without attaching the root yet.
        View root = inflater.inflate(R.layout.fragment_tenth_life_verification_welcome, parent, false);
        // The root is attached here rather than by inflate because inflate with attachToRoot true
        // would return the parent, while bind needs the new root.
        if (attachToParent)
            parent.addView(root);
        // bind runs whether or not the root was attached. If a view is missing, the exception is
        // thrown after the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any View. A view of the wrong class under one of the typed ids throws
     * ClassCastException at its assignment, because the generic result is cast to the local's
     * type. An absent id throws the NullPointerException at the end of the method instead. The
     * root is cast to ConstraintLayout only after all lookups pass, so a root of another type is
     * reported last.
     */
    public static FragmentTenthLifeVerificationWelcomeBinding bind(View rootView) {
        ToolbarBinding toolbar;
        // id always holds the id of the lookup in progress. When the chain falls through, id names
        // the first missing view, and the views after it are never checked.
        int id = R.id.footerLayout;
        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        // Each check guards the next lookup, so the views are tested strictly from footerLayout
        // down to toolbar. If several views are missing, changing this order changes which id the
        // error names.
        if (footerLayout != null) {
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.tenthLifeConsent;
                TextView tenthLifeConsent = ViewBindings.findChildViewById(rootView, id);
                if (tenthLifeConsent != null) {
                    id = R.id.tenthLifeEmailEditText;
                    TenthLifeEditText tenthLifeEmailEditText = ViewBindings.findChildViewById(rootView, id);
                    if (tenthLifeEmailEditText != null) {
                        id = R.id.tenthLifeEmailLayout;
                        SLTextInputLayout tenthLifeEmailLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tenthLifeEmailLayout != null) {
                            id = R.id.tenthLifeGenderEditText;
                            TenthLifeEditText tenthLifeGenderEditText = ViewBindings.findChildViewById(rootView, id);
                            if (tenthLifeGenderEditText != null) {
                                id = R.id.tenthLifeGenderLayout;
                                SLTextInputLayout tenthLifeGenderLayout = ViewBindings.findChildViewById(rootView, id);
                                if (tenthLifeGenderLayout != null) {
                                    id = R.id.tenthLifeLastNameEditText;
                                    TenthLifeEditText tenthLifeLastNameEditText = ViewBindings.findChildViewById(rootView, id);
                                    if (tenthLifeLastNameEditText != null) {
                                        id = R.id.tenthLifeLastNameLayout;
                                        SLTextInputLayout tenthLifeLastNameLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (tenthLifeLastNameLayout != null) {
                                            id = R.id.tenthLifeManualVerificationDescription;
                                            TextView tenthLifeManualVerificationDescription = ViewBindings.findChildViewById(rootView, id);
                                            if (tenthLifeManualVerificationDescription != null) {
                                                id = R.id.tenthLifeManualVerificationRequiredFields;
                                                TextView tenthLifeManualVerificationRequiredFields = ViewBindings.findChildViewById(rootView, id);
                                                if (tenthLifeManualVerificationRequiredFields != null) {
                                                    id = R.id.tenthLifeNameEditText;
                                                    TenthLifeEditText tenthLifeNameEditText = ViewBindings.findChildViewById(rootView, id);
                                                    if (tenthLifeNameEditText != null) {
                                                        id = R.id.tenthLifeNameLayout;
                                                        SLTextInputLayout tenthLifeNameLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (tenthLifeNameLayout != null) {
                                                            id = R.id.tenthLifeNextButton;
                                                            SlButton tenthLifeNextButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (tenthLifeNextButton != null) {
                                                                id = R.id.tenthLifeNumberConstraint;
                                                                ConstraintLayout tenthLifeNumberConstraint = ViewBindings.findChildViewById(rootView, id);
                                                                if (tenthLifeNumberConstraint != null) {
                                                                    id = R.id.tenthLifeNumberEditText;
                                                                    TenthLifeEditText tenthLifeNumberEditText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tenthLifeNumberEditText != null) {
                                                                        id = R.id.tenthLifeNumberLayout;
                                                                        SLTextInputLayout tenthLifeNumberLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tenthLifeNumberLayout != null) {
                                                                            id = R.id.tenthLifeNumberTitle;
                                                                            TextView tenthLifeNumberTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tenthLifeNumberTitle != null) {
                                                                                id = R.id.tenthLifePrefixEditText;
                                                                                TenthLifeEditText tenthLifePrefixEditText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tenthLifePrefixEditText != null) {
                                                                                    id = R.id.tenthLifePrefixLayout;
                                                                                    SLTextInputLayout tenthLifePrefixLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tenthLifePrefixLayout != null) {
                                                                                        id = R.id.tenthLifePreviousButton;
                                                                                        SlButton tenthLifePreviousButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tenthLifePreviousButton != null) {
                                                                                            // The field verificationWelcomeTitle is read from
                                                                                            // the id thenthLifeVerificationWelcomeTitle, whose
                                                                                            // name differs from the field name. Renaming either
                                                                                            // one means this lookup and the layout id must still
                                                                                            // agree.
                                                                                            id = R.id.thenthLifeVerificationWelcomeTitle;
                                                                                            TextView verificationWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (verificationWelcomeTitle != null) {
                                                                                                id = R.id.toolbar;
                                                                                                // This lookup is a plain View with no cast, so any
                                                                                                // view type under this id is accepted before it is
                                                                                                // handed to ToolbarBinding.bind.
                                                                                                View toolbarView = ViewBindings.findChildViewById(rootView, id);
                                                                                                // ToolbarBinding.bind is not wrapped in any handler,
                                                                                                // so any exception it throws while resolving the
                                                                                                // toolbar's own children passes straight out of this
                                                                                                // method.
                                                                                                if (toolbarView != null) {
                                                                                                    toolbar = ToolbarBinding.bind(toolbarView);
                                                                                                    // This is the only return. It runs after all 23
                                                                                                    // lookups have passed, and it is the first place
                                                                                                    // where rootView is cast to ConstraintLayout.
                                                                                                    return new FragmentTenthLifeVerificationWelcomeBinding((ConstraintLayout)rootView, footerLayout, scrollView, tenthLifeConsent, tenthLifeEmailEditText, tenthLifeEmailLayout, tenthLifeGenderEditText, tenthLifeGenderLayout, tenthLifeLastNameEditText, tenthLifeLastNameLayout, tenthLifeManualVerificationDescription, tenthLifeManualVerificationRequiredFields, tenthLifeNameEditText, tenthLifeNameLayout, tenthLifeNextButton, tenthLifeNumberConstraint, tenthLifeNumberEditText, tenthLifeNumberLayout, tenthLifeNumberTitle, tenthLifePrefixEditText, tenthLifePrefixLayout, tenthLifePreviousButton, verificationWelcomeTitle, toolbar);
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
        // Reached only when a lookup returned null. For example, if the layout lacks
        // tenthLifeGenderLayout, the six checks before it pass, id is left at
        // R.id.tenthLifeGenderLayout, and the message ends with that id's full resource name in
        // package:type/entry form.
        int missingId = id;
        // getResourceName uses the root's Resources to turn the int id back into a readable name.
        // A missing view is reported as a NullPointerException, so callers that catch by type must
        // catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
