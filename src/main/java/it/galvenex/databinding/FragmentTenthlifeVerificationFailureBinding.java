/*
 * Binds the Tenthlife verification failure screen: a ConstraintLayout holding FAQ, how-to, retry
 * and contact buttons, three explanatory texts and an included toolbar. inflate produces the view
 * tree and passes it to bind. bind looks up each child in turn and constructs the binding only
 * when every one is present. A missing child stops the lookups at once and raises an exception
 * naming it, so no returned binding has null fields.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentTenthlifeVerificationFailureBinding implements ViewBinding {
    public final SlButton contactButton;
    public final SlButton faqButton;
    public final SlButton howToButton;
    public final TextView noLabelDescriptionText;
    public final TextView noLabelSubtitleText;
    public final TextView notDetectTitleText;
    public final SlButton retryButton;
    private final ConstraintLayout root;
    public final ToolbarBinding toolbar;

    /**
     * Parameter order (faq, how-to, retry, contact, then the texts) differs from field declaration
     * order. bind must pass arguments in this order, and with four SlButton parameters in a row a
     * mix-up would still compile.
     */
    private FragmentTenthlifeVerificationFailureBinding(final ConstraintLayout root,
            final SlButton faqButton, final SlButton howToButton, final SlButton retryButton,
            final SlButton contactButton, final TextView noLabelDescriptionText,
            final TextView noLabelSubtitleText, final TextView notDetectTitleText,
            final ToolbarBinding toolbar) {
        this.root = root;
        this.faqButton = faqButton;
        this.howToButton = howToButton;
        this.retryButton = retryButton;
        this.contactButton = contactButton;
        this.noLabelDescriptionText = noLabelDescriptionText;
        this.noLabelSubtitleText = noLabelSubtitleText;
        this.notDetectTitleText = notDetectTitleText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentTenthlifeVerificationFailureBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent only provides layout parameters during inflation; the view is attached by addView
        // when requested, which requires parent to be non-null.
        final View root = inflater.inflate(R.layout.fragment_tenthlife_verification_failure, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTenthlifeVerificationFailureBinding bind(final View rootView) {
        // The lookups nest, and id is reassigned before each one, so when any lookup returns null
        // control drops straight to the throw with id naming that view. For example, without the
        // retry button the nesting stops at that check and the message names the resource for
        // R.id.retryButton.
        int id = R.id.faqButton;
        final SlButton faqButton = ViewBindings.findChildViewById(rootView, id);
        if (faqButton != null) {
            id = R.id.howToButton;
            final SlButton howToButton = ViewBindings.findChildViewById(rootView, id);
            if (howToButton != null) {
                id = R.id.retryButton;
                final SlButton retryButton = ViewBindings.findChildViewById(rootView, id);
                if (retryButton != null) {
                    id = R.id.tenthLifeContactProductService;
                    final SlButton contactButton = ViewBindings.findChildViewById(rootView, id);
                    if (contactButton != null) {
                        id = R.id.tenthLifeNoLabelDescription;
                        final TextView noLabelDescriptionText = ViewBindings.findChildViewById(rootView, id);
                        if (noLabelDescriptionText != null) {
                            id = R.id.tenthLifeNoLabelSubtitle;
                            final TextView noLabelSubtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (noLabelSubtitleText != null) {
                                id = R.id.thenthLifeLabelNotDetectTitle;
                                final TextView notDetectTitleText = ViewBindings.findChildViewById(rootView, id);
                                if (notDetectTitleText != null) {
                                    id = R.id.toolbar;
                                    // The toolbar is located as a plain View and wrapped only once
                                    // found; ToolbarBinding.bind then performs its own child
                                    // checks.
                                    final View toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The ConstraintLayout cast is applied only here, after
                                        // all eight lookups succeed.
                                        return new FragmentTenthlifeVerificationFailureBinding((ConstraintLayout) rootView,
                                                faqButton, howToButton, retryButton, contactButton,
                                                noLabelDescriptionText, noLabelSubtitleText, notDetectTitleText,
                                                ToolbarBinding.bind(toolbar));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package-qualified name, so the message is
        // readable.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
