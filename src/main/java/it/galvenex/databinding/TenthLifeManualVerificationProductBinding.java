/*
 * Binds the tenth life manual verification product screen: a ConstraintLayout root with a scroll
 * view, paired input layouts and edit texts, proof and file upload views, navigation buttons and
 * two included layouts. bind walks 27 required children in a fixed order inside a nested if
 * ladder. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first ID not found. The loading and toolbar includes are found as plain views and wrapped by
 * AppBusyProgressBinding and ToolbarBinding. inflate inflates the layout and hands its root to
 * bind.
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
import it.galvenex.sl.views.tenthlife.FilePreviewView;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls. Each view
 * field that bind looks up directly is therefore non-null.
 */
public final class TenthLifeManualVerificationProductBinding implements ViewBinding {
    /**
     * This is the root as received by bind. getRoot returns it, and it is not itself one of the
     * looked-up children.
     */
    private final ConstraintLayout rootView;
    public final FilePreviewView filePreviewView;
    public final LinearLayout footerLayout;
    public final ScrollView scrollView;
    /**
     * Each input on the form is a TenthLifeEditText paired with an SLTextInputLayout field, and
     * bind requires both halves separately.
     */
    public final TenthLifeEditText tenthLifeBoutiqueNameEditText;
    public final SLTextInputLayout tenthLifeBoutiqueNameLayout;
    public final TenthLifeEditText tenthLifeCategoryEditText;
    public final SLTextInputLayout tenthLifeCategoryLayout;
    public final TenthLifeEditText tenthLifeDateOfPurchaseEditText;
    public final SLTextInputLayout tenthLifeDateOfPurchaseLayout;
    /**
     * This holds a nested binding rather than a view: bind wraps the tenthLifeLoading include with
     * AppBusyProgressBinding. The include root itself is reachable as tenthLifeLoading.getRoot(),
     * and its progress bar through this object.
     */
    public final AppBusyProgressBinding tenthLifeLoading;
    public final TextView tenthLifeManualVerificationDescription;
    public final TextView tenthLifeManualVerificationRequiredFields;
    public final SlButton tenthLifeNextButton;
    public final LinearLayout tenthLifeNoFileUploaded;
    public final TextView tenthLifeOtherChannelLabel;
    public final SlButton tenthLifePreviousButton;
    public final TenthLifeEditText tenthLifeProductEditText;
    public final SLTextInputLayout tenthLifeProductLayout;
    public final TextView tenthLifeProofDescription;
    public final TextView tenthLifeProofTitle;
    public final TenthLifeEditText tenthLifePurchaseChannelEditText;
    public final SLTextInputLayout tenthLifePurchaseChannelLayout;
    public final TenthLifeEditText tenthLifePurchaseProductNameEditText;
    public final SLTextInputLayout tenthLifePurchaseProductNameLayout;
    public final SlButton tenthLifeUploadFileButton;
    public final TextView thenthLifeVerificationWelcomeTitle;
    /**
     * This is also a nested binding, built by ToolbarBinding.bind from the toolbar include at the
     * very end of bind.
     */
    public final ToolbarBinding toolbar;

    /**
     * Parameters arrive in the same order as the fields are declared. Only bind calls this, after
     * every lookup has passed.
     */
    private TenthLifeManualVerificationProductBinding(ConstraintLayout rootView, FilePreviewView filePreviewView, LinearLayout footerLayout, ScrollView scrollView, TenthLifeEditText tenthLifeBoutiqueNameEditText, SLTextInputLayout tenthLifeBoutiqueNameLayout, TenthLifeEditText tenthLifeCategoryEditText, SLTextInputLayout tenthLifeCategoryLayout, TenthLifeEditText tenthLifeDateOfPurchaseEditText, SLTextInputLayout tenthLifeDateOfPurchaseLayout, AppBusyProgressBinding tenthLifeLoading, TextView tenthLifeManualVerificationDescription, TextView tenthLifeManualVerificationRequiredFields, SlButton tenthLifeNextButton, LinearLayout tenthLifeNoFileUploaded, TextView tenthLifeOtherChannelLabel, SlButton tenthLifePreviousButton, TenthLifeEditText tenthLifeProductEditText, SLTextInputLayout tenthLifeProductLayout, TextView tenthLifeProofDescription, TextView tenthLifeProofTitle, TenthLifeEditText tenthLifePurchaseChannelEditText, SLTextInputLayout tenthLifePurchaseChannelLayout, TenthLifeEditText tenthLifePurchaseProductNameEditText, SLTextInputLayout tenthLifePurchaseProductNameLayout, SlButton tenthLifeUploadFileButton, TextView thenthLifeVerificationWelcomeTitle, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.filePreviewView = filePreviewView;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.tenthLifeBoutiqueNameEditText = tenthLifeBoutiqueNameEditText;
        this.tenthLifeBoutiqueNameLayout = tenthLifeBoutiqueNameLayout;
        this.tenthLifeCategoryEditText = tenthLifeCategoryEditText;
        this.tenthLifeCategoryLayout = tenthLifeCategoryLayout;
        this.tenthLifeDateOfPurchaseEditText = tenthLifeDateOfPurchaseEditText;
        this.tenthLifeDateOfPurchaseLayout = tenthLifeDateOfPurchaseLayout;
        this.tenthLifeLoading = tenthLifeLoading;
        this.tenthLifeManualVerificationDescription = tenthLifeManualVerificationDescription;
        this.tenthLifeManualVerificationRequiredFields = tenthLifeManualVerificationRequiredFields;
        this.tenthLifeNextButton = tenthLifeNextButton;
        this.tenthLifeNoFileUploaded = tenthLifeNoFileUploaded;
        this.tenthLifeOtherChannelLabel = tenthLifeOtherChannelLabel;
        this.tenthLifePreviousButton = tenthLifePreviousButton;
        this.tenthLifeProductEditText = tenthLifeProductEditText;
        this.tenthLifeProductLayout = tenthLifeProductLayout;
        this.tenthLifeProofDescription = tenthLifeProofDescription;
        this.tenthLifeProofTitle = tenthLifeProofTitle;
        this.tenthLifePurchaseChannelEditText = tenthLifePurchaseChannelEditText;
        this.tenthLifePurchaseChannelLayout = tenthLifePurchaseChannelLayout;
        this.tenthLifePurchaseProductNameEditText = tenthLifePurchaseProductNameEditText;
        this.tenthLifePurchaseProductNameLayout = tenthLifePurchaseProductNameLayout;
        this.tenthLifeUploadFileButton = tenthLifeUploadFileButton;
        this.thenthLifeVerificationWelcomeTitle = thenthLifeVerificationWelcomeTitle;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup sits inside the success branch of the previous one, so lookups run strictly in
     * order and stop at the first null. The order follows the alphabetical order of the field
     * names. For a layout missing several views, the reported ID is therefore the alphabetically
     * first missing one, not necessarily the first on screen.
     */
    public static TenthLifeManualVerificationProductBinding bind(View view) {
        // id starts at the first ID so that a missing filePreviewView falls straight through to
        // the throw with the right name. Each else branch below overwrites it with the ID that
        // failed.
        int id = R.id.filePreviewView;
        // findChildViewById searches below the root (the root's own ID does not count) and returns
        // null when nothing matches. The result type is inferred from the local variable, so a
        // view of the wrong class throws ClassCastException at the assignment rather than being
        // reported as missing.
        FilePreviewView filePreviewView = ViewBindings.findChildViewById(view, R.id.filePreviewView);
        if (filePreviewView != null) {
            LinearLayout footerLayout = ViewBindings.findChildViewById(view, R.id.footerLayout);
            if (footerLayout != null) {
                ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
                if (scrollView != null) {
                    // For each input pair the edit text is checked before its input layout, so a
                    // form missing both reports the edit text ID.
                    TenthLifeEditText tenthLifeBoutiqueNameEditText = ViewBindings.findChildViewById(view, R.id.tenthLifeBoutiqueNameEditText);
                    if (tenthLifeBoutiqueNameEditText != null) {
                        SLTextInputLayout tenthLifeBoutiqueNameLayout = ViewBindings.findChildViewById(view, R.id.tenthLifeBoutiqueNameLayout);
                        if (tenthLifeBoutiqueNameLayout != null) {
                            TenthLifeEditText tenthLifeCategoryEditText = ViewBindings.findChildViewById(view, R.id.tenthLifeCategoryEditText);
                            if (tenthLifeCategoryEditText != null) {
                                SLTextInputLayout tenthLifeCategoryLayout = ViewBindings.findChildViewById(view, R.id.tenthLifeCategoryLayout);
                                if (tenthLifeCategoryLayout != null) {
                                    TenthLifeEditText tenthLifeDateOfPurchaseEditText = ViewBindings.findChildViewById(view, R.id.tenthLifeDateOfPurchaseEditText);
                                    if (tenthLifeDateOfPurchaseEditText != null) {
                                        SLTextInputLayout tenthLifeDateOfPurchaseLayout = ViewBindings.findChildViewById(view, R.id.tenthLifeDateOfPurchaseLayout);
                                        // The date of purchase layout is the last input pair
                                        // checked before the loading include. Every check after it
                                        // runs only if the include binds.
                                        if (tenthLifeDateOfPurchaseLayout != null) {
                                            // The loading include is found as a plain View and
                                            // handed to its own binding. A missing app_busy inside
                                            // it throws from AppBusyProgressBinding.bind before the
                                            // remaining views here are checked.
                                            View loadingView = ViewBindings.findChildViewById(view, R.id.tenthLifeLoading);
                                            // Testing loadingView first means a missing include is
                                            // reported under the tenthLifeLoading ID, rather than
                                            // failing inside AppBusyProgressBinding.bind on a null
                                            // view.
                                            if (loadingView != null) {
                                                // AppBusyProgressBinding.bind casts the include root
                                                // to FrameLayout. The tenthLifeLoading include must
                                                // have that root type, or bind throws
                                                // ClassCastException here.
                                                AppBusyProgressBinding tenthLifeLoading = AppBusyProgressBinding.bind(loadingView);
                                                TextView tenthLifeManualVerificationDescription = ViewBindings.findChildViewById(view, R.id.tenthLifeManualVerificationDescription);
                                                if (tenthLifeManualVerificationDescription != null) {
                                                    TextView tenthLifeManualVerificationRequiredFields = ViewBindings.findChildViewById(view, R.id.tenthLifeManualVerificationRequiredFields);
                                                    if (tenthLifeManualVerificationRequiredFields != null) {
                                                        SlButton tenthLifeNextButton = ViewBindings.findChildViewById(view, R.id.tenthLifeNextButton);
                                                        if (tenthLifeNextButton != null) {
                                                            LinearLayout tenthLifeNoFileUploaded = ViewBindings.findChildViewById(view, R.id.tenthLifeNoFileUploaded);
                                                            if (tenthLifeNoFileUploaded != null) {
                                                                TextView tenthLifeOtherChannelLabel = ViewBindings.findChildViewById(view, R.id.tenthLifeOtherChannelLabel);
                                                                if (tenthLifeOtherChannelLabel != null) {
                                                                    SlButton tenthLifePreviousButton = ViewBindings.findChildViewById(view, R.id.tenthLifePreviousButton);
                                                                    if (tenthLifePreviousButton != null) {
                                                                        TenthLifeEditText tenthLifeProductEditText = ViewBindings.findChildViewById(view, R.id.tenthLifeProductEditText);
                                                                        if (tenthLifeProductEditText != null) {
                                                                            SLTextInputLayout tenthLifeProductLayout = ViewBindings.findChildViewById(view, R.id.tenthLifeProductLayout);
                                                                            if (tenthLifeProductLayout != null) {
                                                                                TextView tenthLifeProofDescription = ViewBindings.findChildViewById(view, R.id.tenthLifeProofDescription);
                                                                                if (tenthLifeProofDescription != null) {
                                                                                    TextView tenthLifeProofTitle = ViewBindings.findChildViewById(view, R.id.tenthLifeProofTitle);
                                                                                    if (tenthLifeProofTitle != null) {
                                                                                        TenthLifeEditText tenthLifePurchaseChannelEditText = ViewBindings.findChildViewById(view, R.id.tenthLifePurchaseChannelEditText);
                                                                                        if (tenthLifePurchaseChannelEditText != null) {
                                                                                            // Input layouts and edit texts are checked as
                                                                                            // separate IDs anywhere under the root. bind does
                                                                                            // not require an edit text to sit inside its own
                                                                                            // layout.
                                                                                            SLTextInputLayout tenthLifePurchaseChannelLayout = ViewBindings.findChildViewById(view, R.id.tenthLifePurchaseChannelLayout);
                                                                                            if (tenthLifePurchaseChannelLayout != null) {
                                                                                                TenthLifeEditText tenthLifePurchaseProductNameEditText = ViewBindings.findChildViewById(view, R.id.tenthLifePurchaseProductNameEditText);
                                                                                                if (tenthLifePurchaseProductNameEditText != null) {
                                                                                                    SLTextInputLayout tenthLifePurchaseProductNameLayout = ViewBindings.findChildViewById(view, R.id.tenthLifePurchaseProductNameLayout);
                                                                                                    if (tenthLifePurchaseProductNameLayout != null) {
                                                                                                        // tenthLifeUploadFileButton, tenthLifeNextButton and
                                                                                                        // tenthLifePreviousButton are all typed SlButton. A
                                                                                                        // plain view of another class with one of these IDs
                                                                                                        // throws ClassCastException rather than producing
                                                                                                        // the missing-view message.
                                                                                                        SlButton tenthLifeUploadFileButton = ViewBindings.findChildViewById(view, R.id.tenthLifeUploadFileButton);
                                                                                                        if (tenthLifeUploadFileButton != null) {
                                                                                                            TextView thenthLifeVerificationWelcomeTitle = ViewBindings.findChildViewById(view, R.id.thenthLifeVerificationWelcomeTitle);
                                                                                                            if (thenthLifeVerificationWelcomeTitle != null) {
                                                                                                                // The toolbar include is the last lookup. Like
                                                                                                                // tenthLifeLoading, it is taken as a plain View, so
                                                                                                                // any root type passes this check.
                                                                                                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                                if (toolbarView != null) {
                                                                                                                    // Arguments evaluate left to right, so the
                                                                                                                    // ConstraintLayout cast of the root runs before
                                                                                                                    // ToolbarBinding.bind. A root of the wrong type
                                                                                                                    // therefore fails only here, after all 27 lookups
                                                                                                                    // have succeeded.
                                                                                                                    return new TenthLifeManualVerificationProductBinding((ConstraintLayout) view, filePreviewView, footerLayout, scrollView, tenthLifeBoutiqueNameEditText, tenthLifeBoutiqueNameLayout, tenthLifeCategoryEditText, tenthLifeCategoryLayout, tenthLifeDateOfPurchaseEditText, tenthLifeDateOfPurchaseLayout, tenthLifeLoading, tenthLifeManualVerificationDescription, tenthLifeManualVerificationRequiredFields, tenthLifeNextButton, tenthLifeNoFileUploaded, tenthLifeOtherChannelLabel, tenthLifePreviousButton, tenthLifeProductEditText, tenthLifeProductLayout, tenthLifeProofDescription, tenthLifeProofTitle, tenthLifePurchaseChannelEditText, tenthLifePurchaseChannelLayout, tenthLifePurchaseProductNameEditText, tenthLifePurchaseProductNameLayout, tenthLifeUploadFileButton, thenthLifeVerificationWelcomeTitle, ToolbarBinding.bind(toolbarView));
                                                                                                                }
                                                                                                                // This branch is reached when the toolbar include is
                                                                                                                // absent. This assignment and those below each
                                                                                                                // follow one inner if, so id holds only the ID of
                                                                                                                // the single failed check.
                                                                                                                id = R.id.toolbar;
                                                                                                            } else {
                                                                                                                id = R.id.thenthLifeVerificationWelcomeTitle;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.tenthLifeUploadFileButton;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.tenthLifePurchaseProductNameLayout;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.tenthLifePurchaseProductNameEditText;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.tenthLifePurchaseChannelLayout;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.tenthLifePurchaseChannelEditText;
                                                                                        }
                                                                                    } else {
                                                                                        // Example: if every lookup up to
                                                                                        // tenthLifeProofDescription succeeds but
                                                                                        // tenthLifeProofTitle returns null, the if guarding
                                                                                        // the title fails. Control lands in this branch, and
                                                                                        // the message ends with the resource name of
                                                                                        // tenthLifeProofTitle.
                                                                                        id = R.id.tenthLifeProofTitle;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.tenthLifeProofDescription;
                                                                                }
                                                                            } else {
                                                                                id = R.id.tenthLifeProductLayout;
                                                                            }
                                                                        } else {
                                                                            id = R.id.tenthLifeProductEditText;
                                                                        }
                                                                    } else {
                                                                        id = R.id.tenthLifePreviousButton;
                                                                    }
                                                                } else {
                                                                    id = R.id.tenthLifeOtherChannelLabel;
                                                                }
                                                            } else {
                                                                id = R.id.tenthLifeNoFileUploaded;
                                                            }
                                                        } else {
                                                            // Example: when only tenthLifeNextButton is absent,
                                                            // the twelve lookups before it succeed and
                                                            // AppBusyProgressBinding.bind has already run on the
                                                            // loading include. This branch then sets id, so the
                                                            // message names tenthLifeNextButton.
                                                            id = R.id.tenthLifeNextButton;
                                                        }
                                                    } else {
                                                        id = R.id.tenthLifeManualVerificationRequiredFields;
                                                    }
                                                } else {
                                                    id = R.id.tenthLifeManualVerificationDescription;
                                                }
                                            } else {
                                                // A failure message from this screen can therefore
                                                // name either this include's ID or app_busy,
                                                // depending on which level is missing.
                                                id = R.id.tenthLifeLoading;
                                            }
                                        } else {
                                            // When the date of purchase layout is missing, bind
                                            // never reaches the loading include, so
                                            // AppBusyProgressBinding.bind does not run.
                                            id = R.id.tenthLifeDateOfPurchaseLayout;
                                        }
                                    } else {
                                        id = R.id.tenthLifeDateOfPurchaseEditText;
                                    }
                                } else {
                                    id = R.id.tenthLifeCategoryLayout;
                                }
                            } else {
                                id = R.id.tenthLifeCategoryEditText;
                            }
                        } else {
                            id = R.id.tenthLifeBoutiqueNameLayout;
                        }
                    } else {
                        id = R.id.tenthLifeBoutiqueNameEditText;
                    }
                } else {
                    // A missing scrollView is reported here even if every later view is present,
                    // because the checks after it are never reached.
                    id = R.id.scrollView;
                }
            } else {
                // The outermost if has no else, which is why this is the last assignment in the
                // ladder.
                id = R.id.footerLayout;
            }
        }
        // getResourceName expands the integer ID into its full package:type/entry name for the
        // message. It runs only on the failure path.
        String missingId = view.getResources().getResourceName(id);
        // Using NullPointerException gives callers the same exception type for a missing child
        // here and in the nested AppBusyProgressBinding.bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates against viewGroup with attachToRoot false, so the parent's layout params apply
     * without attaching. The view is added manually only when attachToParent is true, and then
     * viewGroup must be non-null. bind runs after the add, so a failing bind leaves the view
     * already inside viewGroup.
     */
    public static TenthLifeManualVerificationProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // bind casts this inflated root to ConstraintLayout, so the layout's root element must be
        // that type.
        View inflate = layoutInflater.inflate(R.layout.fragment_tenth_life_manual_verification_product, viewGroup, false);
        // With viewGroup null, the inflater has no parent to build the root's layout params from,
        // so the root's layout attributes from XML are not applied.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Any exception from bind propagates to the caller, and no partial binding is returned.
        return bind(inflate);
    }

    /**
     * Returns the root that bind received, already cast to ConstraintLayout there. The narrower
     * return type means callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
