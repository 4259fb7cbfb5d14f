/*
 * Binds step two of the sign-up flow: an email input with its layout and an invalid-email text,
 * step count, title and subtitle texts, a phone-number button, a submit button and a top
 * guideline. Only bind is offered, so the caller inflates the layout elsewhere and passes its root
 * in. bind resolves nine ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The root must also be a ConstraintLayout, or the final cast fails.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.layout.SlUnderlinedBtnLayout;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class RegisterSignUpStep2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * The edit text and its input layout come from two separate ids, and both must be present for
     * bind to succeed.
     */
    @NonNull
    public final SLTextInputEditText emailEditText;

    @NonNull
    public final SLTextInputLayout emailInputLayout;

    @NonNull
    public final TextView invalidEmailText;

    @NonNull
    public final SlUnderlinedBtnLayout phoneNumberButton;

    @NonNull
    public final TextView stepCountText;

    @NonNull
    public final TextView stepTitleText;

    @NonNull
    public final SlButton submitButton;

    @NonNull
    public final TextView subtitleText;

    private RegisterSignUpStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineTop,
            @NonNull SLTextInputEditText emailEditText, @NonNull SLTextInputLayout emailInputLayout,
            @NonNull TextView invalidEmailText, @NonNull SlUnderlinedBtnLayout phoneNumberButton,
            @NonNull TextView stepCountText, @NonNull TextView stepTitleText, @NonNull SlButton submitButton,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.guidelineTop = guidelineTop;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.invalidEmailText = invalidEmailText;
        this.phoneNumberButton = phoneNumberButton;
        this.stepCountText = stepCountText;
        this.stepTitleText = stepTitleText;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated root of this layout, a ConstraintLayout, and each id is
     * searched among its children.
     */
    @NonNull
    public static RegisterSignUpStep2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for the error: the first null leaves id at that lookup, so a
            // layout missing both the phone button and the subtitle reports
            // register_sign_up_phone_number_btn.
            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.register_sign_up_email_edit_text;
            SLTextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.register_sign_up_email_text_input_layout;
            SLTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.register_sign_up_invalid_email;
            TextView invalidEmailText = ViewBindings.findChildViewById(rootView, id);
            if (invalidEmailText == null) {
                break missingId;
            }

            id = R.id.register_sign_up_phone_number_btn;
            SlUnderlinedBtnLayout phoneNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberButton == null) {
                break missingId;
            }

            // stepCountText, stepTitleText and submitButton come from the register_sign_up_step2
            // ids, while the subtitle uses the register_sign_up_subtitle id.
            id = R.id.register_sign_up_step2_email_to_be_step_count;
            TextView stepCountText = ViewBindings.findChildViewById(rootView, id);
            if (stepCountText == null) {
                break missingId;
            }

            id = R.id.register_sign_up_step2_email_to_be_title;
            TextView stepTitleText = ViewBindings.findChildViewById(rootView, id);
            if (stepTitleText == null) {
                break missingId;
            }

            id = R.id.register_sign_up_step2_to_be_email_button;
            SlButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.register_sign_up_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views, so every NonNull field is set.
            return new RegisterSignUpStep2Binding((ConstraintLayout) rootView, guidelineTop, emailEditText,
                    emailInputLayout, invalidEmailText, phoneNumberButton, stepCountText, stepTitleText, submitButton,
                    subtitleText);
        }
        // getResourceName turns the numeric id into a package:id/entry string, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
