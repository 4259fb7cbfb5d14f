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

/**
 * Holds typed references to every view of the email-confirmed sign-up step layout. Every field is
 * non-null, because bind() throws instead of building an instance when any view is missing.
 */
public final class RegisterSignUpStep3Binding implements ViewBinding {
    @NonNull
    public final AppBusyBinding appBusy;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final SlButton registerSignUpButton;
    @NonNull
    public final SLTextInputEditText registerSignUpFirstNameEditText;
    @NonNull
    public final SLTextInputLayout registerSignUpFirstNameTextInputLayout;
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
     * The inflated layout itself. It is kept private and is reached only through getRoot().
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * toolbar and appBusy are bindings of included layouts, not views. Each one's own bind()
     * resolves the views inside it.
     */
    @NonNull
    public final ToolbarBackBinding toolbar;

    /**
     * Private, so instances come only from bind(), which has already checked every argument for
     * null.
     */
    private RegisterSignUpStep3Binding(@NonNull FrameLayout frameLayout, @NonNull AppBusyBinding appBusyBinding, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull SlButton slButton, @NonNull SLTextInputEditText sLTextInputEditText, @NonNull SLTextInputLayout sLTextInputLayout, @NonNull ConstraintLayout constraintLayout, @NonNull SLTextInputEditText sLTextInputEditText2, @NonNull SLTextInputLayout sLTextInputLayout2, @NonNull SLTextInputEditText sLTextInputEditText3, @NonNull SLTextInputLayout sLTextInputLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ToolbarBackBinding toolbarBinding3) {
        this.rootView = frameLayout;
        this.appBusy = appBusyBinding;
        this.guideline = guideline2;
        this.guidelineTop = guideline3;
        this.registerSignUpButton = slButton;
        this.registerSignUpFirstNameEditText = sLTextInputEditText;
        this.registerSignUpFirstNameTextInputLayout = sLTextInputLayout;
        this.registerSignUpFormLayout = constraintLayout;
        this.registerSignUpGenderEditText = sLTextInputEditText2;
        this.registerSignUpGenderTextInputLayout = sLTextInputLayout2;
        this.registerSignUpLastNameEditText = sLTextInputEditText3;
        this.registerSignUpLastNameTextInputLayout = sLTextInputLayout3;
        this.registerSignUpStepCount = textView;
        this.registerSignUpSubtitle = textView2;
        this.registerSignUpTitle = textView3;
        this.toolbar = toolbarBinding3;
    }

    @NonNull
    public static RegisterSignUpStep3Binding bind(@NonNull View view) {
        // i always holds the id about to be looked up. When a lookup fails, the exception
        // therefore names the first missing view in this order, not a later one.
        int i = R.id.app_busy;
        View appBusyView = ViewBindings.findChildViewById(view, R.id.app_busy);
        if (appBusyView != null) {
            // The busy include is bound as soon as it is found, before the remaining lookups. A
            // failure inside it surfaces ahead of any view missing here.
            AppBusyBinding bind = AppBusyBinding.bind(appBusyView);
            i = R.id.guideline;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
            if (guideline2 != null) {
                i = R.id.guideline_top;
                Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_top);
                if (guideline3 != null) {
                    i = R.id.register_sign_up_button;
                    SlButton slButton = (SlButton) ViewBindings.findChildViewById(view, R.id.register_sign_up_button);
                    if (slButton != null) {
                        i = R.id.register_sign_up_first_name_edit_text;
                        SLTextInputEditText sLTextInputEditText = (SLTextInputEditText) ViewBindings.findChildViewById(view, R.id.register_sign_up_first_name_edit_text);
                        if (sLTextInputEditText != null) {
                            i = R.id.register_sign_up_first_name_text_input_layout;
                            SLTextInputLayout sLTextInputLayout = (SLTextInputLayout) ViewBindings.findChildViewById(view, R.id.register_sign_up_first_name_text_input_layout);
                            if (sLTextInputLayout != null) {
                                i = R.id.register_sign_up_form_layout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.register_sign_up_form_layout);
                                if (constraintLayout != null) {
                                    i = R.id.register_sign_up_gender_edit_text;
                                    SLTextInputEditText sLTextInputEditText2 = (SLTextInputEditText) ViewBindings.findChildViewById(view, R.id.register_sign_up_gender_edit_text);
                                    if (sLTextInputEditText2 != null) {
                                        i = R.id.register_sign_up_gender_text_input_layout;
                                        SLTextInputLayout sLTextInputLayout2 = (SLTextInputLayout) ViewBindings.findChildViewById(view, R.id.register_sign_up_gender_text_input_layout);
                                        if (sLTextInputLayout2 != null) {
                                            i = R.id.register_sign_up_last_name_edit_text;
                                            SLTextInputEditText sLTextInputEditText3 = (SLTextInputEditText) ViewBindings.findChildViewById(view, R.id.register_sign_up_last_name_edit_text);
                                            if (sLTextInputEditText3 != null) {
                                                i = R.id.register_sign_up_last_name_text_input_layout;
                                                SLTextInputLayout sLTextInputLayout3 = (SLTextInputLayout) ViewBindings.findChildViewById(view, R.id.register_sign_up_last_name_text_input_layout);
                                                if (sLTextInputLayout3 != null) {
                                                    i = R.id.register_sign_up_step_count;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.register_sign_up_step_count);
                                                    if (textView != null) {
                                                        i = R.id.register_sign_up_subtitle;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.register_sign_up_subtitle);
                                                        if (textView2 != null) {
                                                            i = R.id.register_sign_up_title;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.register_sign_up_title);
                                                            if (textView3 != null) {
                                                                i = R.id.toolbar;
                                                                // The toolbar include is bound only in the
                                                                // constructor call below, after every other view has
                                                                // been found.
                                                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                if (toolbarView != null) {
                                                                    return new RegisterSignUpStep3Binding((FrameLayout) view, bind, guideline2, guideline3, slButton, sLTextInputEditText, sLTextInputLayout, constraintLayout, sLTextInputEditText2, sLTextInputLayout2, sLTextInputEditText3, sLTextInputLayout3, textView, textView2, textView3, ToolbarBackBinding.bind(toolbarView));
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
        // Reached only when a lookup returned null. The message carries that id's resource name,
        // for example the app_busy entry if the very first lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RegisterSignUpStep3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so it can generate layout params. With attachToRoot false,
        // inflate returns the layout's own root, which bind() needs. With attachToRoot true it
        // would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.fragment_register_new_path_sign_up_step_3_email_confirmed, viewGroup, false);
        // When z is true the parent must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
