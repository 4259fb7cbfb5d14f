/*
 * Gives typed access to the sign-up step 3 screen, whose root is a FrameLayout. The screen holds
 * two included layouts (a busy overlay and a back toolbar), two guidelines, a form
 * ConstraintLayout, first name, last name and gender inputs (each an SLTextInputLayout plus an
 * SLTextInputEditText), a step counter, a title, a subtitle and a sign-up button. bind() checks
 * fifteen ids in a fixed order. For the two included layouts it finds their root view and hands it
 * to AppBusyBinding.bind or ToolbarBackBinding.bind, so the nested bindings are built from
 * children of this root. inflate() builds the screen from
 * fragment_register_new_path_sign_up_step_3_email_confirmed and then calls bind().
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class RegisterSignUpStep3Binding implements ViewBinding {
    @NonNull
    public final AppBusyBinding appBusy;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final SlButton registerSignUpButton;
    /**
     * The first name, last name and gender inputs each come as two separate fields: the
     * SLTextInputEditText and the SLTextInputLayout. Each one is required and is found by its own
     * id.
     */
    @NonNull
    public final SLTextInputEditText registerSignUpFirstNameEditText;
    @NonNull
    public final SLTextInputLayout registerSignUpFirstNameTextInputLayout;
    /**
     * The form container is looked up between the first name pair and the gender pair, following
     * the order of ids in bind().
     */
    @NonNull
    public final ConstraintLayout registerSignUpFormLayout;
    @NonNull
    public final SLTextInputEditText registerSignUpGenderEditText;
    @NonNull
    public final SLTextInputLayout registerSignUpGenderTextInputLayout;
    @NonNull
    public final SLTextInputEditText registerSignUpLastNameEditText;
    @NonNull
    public final SLTextInputLayout registerSignUpLastNameTextInputLayout;
    @NonNull
    public final TextView registerSignUpStepCount;
    @NonNull
    public final TextView registerSignUpSubtitle;
    @NonNull
    public final TextView registerSignUpTitle;
    /**
     * Typed as FrameLayout, unlike most of the other bindings here, which use a ConstraintLayout
     * root. getRoot() returns this type.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Like appBusy, this is a binding for an included layout. It is created from the toolbar view
     * only at the very end of bind().
     */
    @NonNull
    public final ToolbarBackBinding toolbar;

    /**
     * Parameters follow the lookup order in bind(), with the root first and toolbar last.
     */
    private RegisterSignUpStep3Binding(@NonNull FrameLayout rootView, @NonNull AppBusyBinding appBusy, @NonNull Guideline guideline, @NonNull Guideline guidelineTop, @NonNull SlButton registerSignUpButton, @NonNull SLTextInputEditText registerSignUpFirstNameEditText, @NonNull SLTextInputLayout registerSignUpFirstNameTextInputLayout, @NonNull ConstraintLayout registerSignUpFormLayout, @NonNull SLTextInputEditText registerSignUpGenderEditText, @NonNull SLTextInputLayout registerSignUpGenderTextInputLayout, @NonNull SLTextInputEditText registerSignUpLastNameEditText, @NonNull SLTextInputLayout registerSignUpLastNameTextInputLayout, @NonNull TextView registerSignUpStepCount, @NonNull TextView registerSignUpSubtitle, @NonNull TextView registerSignUpTitle, @NonNull ToolbarBackBinding toolbar) {
        this.rootView = rootView;
        this.appBusy = appBusy;
        this.guideline = guideline;
        this.guidelineTop = guidelineTop;
        this.registerSignUpButton = registerSignUpButton;
        this.registerSignUpFirstNameEditText = registerSignUpFirstNameEditText;
        this.registerSignUpFirstNameTextInputLayout = registerSignUpFirstNameTextInputLayout;
        this.registerSignUpFormLayout = registerSignUpFormLayout;
        this.registerSignUpGenderEditText = registerSignUpGenderEditText;
        this.registerSignUpGenderTextInputLayout = registerSignUpGenderTextInputLayout;
        this.registerSignUpLastNameEditText = registerSignUpLastNameEditText;
        this.registerSignUpLastNameTextInputLayout = registerSignUpLastNameTextInputLayout;
        this.registerSignUpStepCount = registerSignUpStepCount;
        this.registerSignUpSubtitle = registerSignUpSubtitle;
        this.registerSignUpTitle = registerSignUpTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RegisterSignUpStep3Binding bind(@NonNull View view) {
        // id always holds the id about to be looked up. When a lookup fails, the exception
        // therefore names the first missing view in this order, not a later one.
        int id = R.id.app_busy;
        // Fetched as a plain View because it is the root of an included layout. The typed binding
        // is built from it on the next step.
        View appBusyView = ViewBindings.findChildViewById(view, R.id.app_busy);
        if (appBusyView != null) {
            // Runs before any remaining lookup. Anything AppBusyBinding.bind throws therefore
            // surfaces before a missing guideline or field here could be reported.
            AppBusyBinding appBusy = AppBusyBinding.bind(appBusyView);
            id = R.id.guideline;
            // From here on, each step sets id and then looks up that id. Any null result drops
            // through all enclosing ifs to the single throw.
            Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline);
            if (guideline != null) {
                id = R.id.guideline_top;
                Guideline guidelineTop = ViewBindings.findChildViewById(view, R.id.guideline_top);
                if (guidelineTop != null) {
                    id = R.id.register_sign_up_button;
                    SlButton registerSignUpButton = ViewBindings.findChildViewById(view, R.id.register_sign_up_button);
                    if (registerSignUpButton != null) {
                        id = R.id.register_sign_up_first_name_edit_text;
                        // The edit text is looked up before its text input layout, and each is
                        // found directly under the root by its own id.
                        SLTextInputEditText registerSignUpFirstNameEditText = ViewBindings.findChildViewById(view, R.id.register_sign_up_first_name_edit_text);
                        if (registerSignUpFirstNameEditText != null) {
                            id = R.id.register_sign_up_first_name_text_input_layout;
                            SLTextInputLayout registerSignUpFirstNameTextInputLayout = ViewBindings.findChildViewById(view, R.id.register_sign_up_first_name_text_input_layout);
                            if (registerSignUpFirstNameTextInputLayout != null) {
                                id = R.id.register_sign_up_form_layout;
                                // A missing form layout is reported only when both first name
                                // views exist, because the lookups stop at the first null.
                                ConstraintLayout registerSignUpFormLayout = ViewBindings.findChildViewById(view, R.id.register_sign_up_form_layout);
                                if (registerSignUpFormLayout != null) {
                                    id = R.id.register_sign_up_gender_edit_text;
                                    // The gender pair follows the same edit-text-then-layout order
                                    // as the first name pair.
                                    SLTextInputEditText registerSignUpGenderEditText = ViewBindings.findChildViewById(view, R.id.register_sign_up_gender_edit_text);
                                    if (registerSignUpGenderEditText != null) {
                                        id = R.id.register_sign_up_gender_text_input_layout;
                                        SLTextInputLayout registerSignUpGenderTextInputLayout = ViewBindings.findChildViewById(view, R.id.register_sign_up_gender_text_input_layout);
                                        if (registerSignUpGenderTextInputLayout != null) {
                                            id = R.id.register_sign_up_last_name_edit_text;
                                            // The last name pair comes after gender, so in a
                                            // layout missing both, the gender id is the one
                                            // reported.
                                            SLTextInputEditText registerSignUpLastNameEditText = ViewBindings.findChildViewById(view, R.id.register_sign_up_last_name_edit_text);
                                            if (registerSignUpLastNameEditText != null) {
                                                id = R.id.register_sign_up_last_name_text_input_layout;
                                                SLTextInputLayout registerSignUpLastNameTextInputLayout = ViewBindings.findChildViewById(view, R.id.register_sign_up_last_name_text_input_layout);
                                                if (registerSignUpLastNameTextInputLayout != null) {
                                                    id = R.id.register_sign_up_step_count;
                                                    // The three text views are checked in order: step
                                                    // count, subtitle, then title.
                                                    TextView registerSignUpStepCount = ViewBindings.findChildViewById(view, R.id.register_sign_up_step_count);
                                                    if (registerSignUpStepCount != null) {
                                                        id = R.id.register_sign_up_subtitle;
                                                        TextView registerSignUpSubtitle = ViewBindings.findChildViewById(view, R.id.register_sign_up_subtitle);
                                                        if (registerSignUpSubtitle != null) {
                                                            id = R.id.register_sign_up_title;
                                                            TextView registerSignUpTitle = ViewBindings.findChildViewById(view, R.id.register_sign_up_title);
                                                            if (registerSignUpTitle != null) {
                                                                id = R.id.toolbar;
                                                                // Fetched as a plain View because it is an included
                                                                // layout's root. ToolbarBackBinding.bind is applied
                                                                // only inside the constructor call below.
                                                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                if (toolbarView != null) {
                                                                    // Arguments are evaluated left to right. The
                                                                    // FrameLayout cast runs first and
                                                                    // ToolbarBackBinding.bind runs last, so a wrong root
                                                                    // type throws ClassCastException before the toolbar
                                                                    // binding is attempted.
                                                                    return new RegisterSignUpStep3Binding((FrameLayout) view, appBusy, guideline, guidelineTop, registerSignUpButton, registerSignUpFirstNameEditText, registerSignUpFirstNameTextInputLayout, registerSignUpFormLayout, registerSignUpGenderEditText, registerSignUpGenderTextInputLayout, registerSignUpLastNameEditText, registerSignUpLastNameTextInputLayout, registerSignUpStepCount, registerSignUpSubtitle, registerSignUpTitle, ToolbarBackBinding.bind(toolbarView));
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
        // Example: if every view through register_sign_up_title exists but toolbar is absent, id
        // is R.id.toolbar when control reaches this throw, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RegisterSignUpStep3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false, so the returned view is the screen's FrameLayout
        // root and not the parent. That root is what bind() needs.
        View inflate = layoutInflater.inflate(R.layout.fragment_register_new_path_sign_up_step_3_email_confirmed, viewGroup, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The same fifteen lookups run whether or not the root was added to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The FrameLayout cast from the view given to bind().
        return this.rootView;
    }
}
