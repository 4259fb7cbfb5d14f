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
 * Binds the views of fragment_tenth_life_manual_verification_product. Every field is non-null once
 * the object exists, because bind throws rather than returning a partly filled binding.
 * tenthLifeLoading and toolbar are nested bindings over included layouts, not plain views.
 */
public final class TenthLifeManualVerificationProductBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as the layout's root class.
     */
    private final ConstraintLayout rootView;
    public final FilePreviewView filePreviewView;
    public final LinearLayout footerLayout;
    public final ScrollView scrollView;
    public final TenthLifeEditText tenthLifeBoutiqueNameEditText;
    public final SLTextInputLayout tenthLifeBoutiqueNameLayout;
    public final TenthLifeEditText tenthLifeCategoryEditText;
    public final SLTextInputLayout tenthLifeCategoryLayout;
    public final TenthLifeEditText tenthLifeDateOfPurchaseEditText;
    public final SLTextInputLayout tenthLifeDateOfPurchaseLayout;
    /**
     * Built from the view with ID tenthLifeLoading; its own bind requires that view to be a
     * FrameLayout holding app_busy.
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
    /**
     * Looked up by R.id.thenthLifeVerificationWelcomeTitle, spelled as in the layout, so renaming
     * that ID means changing the lookup in bind as well.
     */
    public final TextView thenthLifeVerificationWelcomeTitle;
    public final ToolbarBinding toolbar;

    /**
     * Arguments are positional and many share a type: six TenthLifeEditText, six
     * SLTextInputLayout, six TextView, three SlButton and two LinearLayout. A reordering at the
     * call in bind still compiles but wires the wrong view to a field.
     */
    private TenthLifeManualVerificationProductBinding(ConstraintLayout constraintLayout, FilePreviewView filePreviewView2, LinearLayout linearLayout, ScrollView scrollView2, TenthLifeEditText tenthLifeEditText, SLTextInputLayout sLTextInputLayout, TenthLifeEditText tenthLifeEditText2, SLTextInputLayout sLTextInputLayout2, TenthLifeEditText tenthLifeEditText3, SLTextInputLayout sLTextInputLayout3, AppBusyProgressBinding appBusyBinding, TextView textView, TextView textView2, SlButton slButton, LinearLayout linearLayout2, TextView textView3, SlButton slButton2, TenthLifeEditText tenthLifeEditText4, SLTextInputLayout sLTextInputLayout4, TextView textView4, TextView textView5, TenthLifeEditText tenthLifeEditText5, SLTextInputLayout sLTextInputLayout5, TenthLifeEditText tenthLifeEditText6, SLTextInputLayout sLTextInputLayout6, SlButton slButton3, TextView textView6, ToolbarBinding settingsToolbarBinding) {
        this.rootView = constraintLayout;
        this.filePreviewView = filePreviewView2;
        this.footerLayout = linearLayout;
        this.scrollView = scrollView2;
        this.tenthLifeBoutiqueNameEditText = tenthLifeEditText;
        this.tenthLifeBoutiqueNameLayout = sLTextInputLayout;
        this.tenthLifeCategoryEditText = tenthLifeEditText2;
        this.tenthLifeCategoryLayout = sLTextInputLayout2;
        this.tenthLifeDateOfPurchaseEditText = tenthLifeEditText3;
        this.tenthLifeDateOfPurchaseLayout = sLTextInputLayout3;
        this.tenthLifeLoading = appBusyBinding;
        this.tenthLifeManualVerificationDescription = textView;
        this.tenthLifeManualVerificationRequiredFields = textView2;
        this.tenthLifeNextButton = slButton;
        this.tenthLifeNoFileUploaded = linearLayout2;
        this.tenthLifeOtherChannelLabel = textView3;
        this.tenthLifePreviousButton = slButton2;
        this.tenthLifeProductEditText = tenthLifeEditText4;
        this.tenthLifeProductLayout = sLTextInputLayout4;
        this.tenthLifeProofDescription = textView4;
        this.tenthLifeProofTitle = textView5;
        this.tenthLifePurchaseChannelEditText = tenthLifeEditText5;
        this.tenthLifePurchaseChannelLayout = sLTextInputLayout5;
        this.tenthLifePurchaseProductNameEditText = tenthLifeEditText6;
        this.tenthLifePurchaseProductNameLayout = sLTextInputLayout6;
        this.tenthLifeUploadFileButton = slButton3;
        this.thenthLifeVerificationWelcomeTitle = textView6;
        this.toolbar = settingsToolbarBinding;
    }

    /**
     * Resolves every required child of view, which must be the root of this layout and a
     * ConstraintLayout. Lookups run in a fixed order and stop at the first ID that is not found,
     * so the NullPointerException names only that one.
     */
    public static TenthLifeManualVerificationProductBinding bind(View view) {
        View view2 = view;
        // id2 starts at the first ID so that a missing filePreviewView falls straight through to
        // the throw with the right name. Each else branch below overwrites it with the ID that
        // failed.
        int id2 = R.id.filePreviewView;
        FilePreviewView filePreviewView2 = ViewBindings.findChildViewById(view2, R.id.filePreviewView);
        if (filePreviewView2 != null) {
            LinearLayout linearLayout = ViewBindings.findChildViewById(view2, R.id.footerLayout);
            if (linearLayout != null) {
                ScrollView scrollView2 = ViewBindings.findChildViewById(view2, R.id.scrollView);
                if (scrollView2 != null) {
                    TenthLifeEditText tenthLifeEditText = ViewBindings.findChildViewById(view2, R.id.tenthLifeBoutiqueNameEditText);
                    if (tenthLifeEditText != null) {
                        SLTextInputLayout sLTextInputLayout = ViewBindings.findChildViewById(view2, R.id.tenthLifeBoutiqueNameLayout);
                        if (sLTextInputLayout != null) {
                            TenthLifeEditText tenthLifeEditText2 = ViewBindings.findChildViewById(view2, R.id.tenthLifeCategoryEditText);
                            if (tenthLifeEditText2 != null) {
                                SLTextInputLayout sLTextInputLayout2 = ViewBindings.findChildViewById(view2, R.id.tenthLifeCategoryLayout);
                                if (sLTextInputLayout2 != null) {
                                    TenthLifeEditText tenthLifeEditText3 = ViewBindings.findChildViewById(view2, R.id.tenthLifeDateOfPurchaseEditText);
                                    if (tenthLifeEditText3 != null) {
                                        SLTextInputLayout sLTextInputLayout3 = ViewBindings.findChildViewById(view2, R.id.tenthLifeDateOfPurchaseLayout);
                                        if (sLTextInputLayout3 != null) {
                                            // The loading include is found as a plain View and
                                            // handed to its own binding. A missing app_busy inside
                                            // it throws from AppBusyProgressBinding.bind before the
                                            // remaining views here are checked.
                                            View loadingView = ViewBindings.findChildViewById(view2, R.id.tenthLifeLoading);
                                            if (loadingView != null) {
                                                AppBusyProgressBinding loadingBinding = AppBusyProgressBinding.bind(loadingView);
                                                TextView textView = ViewBindings.findChildViewById(view2, R.id.tenthLifeManualVerificationDescription);
                                                if (textView != null) {
                                                    TextView textView2 = ViewBindings.findChildViewById(view2, R.id.tenthLifeManualVerificationRequiredFields);
                                                    if (textView2 != null) {
                                                        SlButton slButton = ViewBindings.findChildViewById(view2, R.id.tenthLifeNextButton);
                                                        if (slButton != null) {
                                                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view2, R.id.tenthLifeNoFileUploaded);
                                                            if (linearLayout2 != null) {
                                                                TextView textView3 = ViewBindings.findChildViewById(view2, R.id.tenthLifeOtherChannelLabel);
                                                                if (textView3 != null) {
                                                                    SlButton slButton2 = ViewBindings.findChildViewById(view2, R.id.tenthLifePreviousButton);
                                                                    if (slButton2 != null) {
                                                                        TenthLifeEditText tenthLifeEditText4 = ViewBindings.findChildViewById(view2, R.id.tenthLifeProductEditText);
                                                                        if (tenthLifeEditText4 != null) {
                                                                            SLTextInputLayout sLTextInputLayout4 = ViewBindings.findChildViewById(view2, R.id.tenthLifeProductLayout);
                                                                            if (sLTextInputLayout4 != null) {
                                                                                TextView textView4 = ViewBindings.findChildViewById(view2, R.id.tenthLifeProofDescription);
                                                                                if (textView4 != null) {
                                                                                    TextView textView5 = ViewBindings.findChildViewById(view2, R.id.tenthLifeProofTitle);
                                                                                    if (textView5 != null) {
                                                                                        TenthLifeEditText tenthLifeEditText5 = ViewBindings.findChildViewById(view2, R.id.tenthLifePurchaseChannelEditText);
                                                                                        if (tenthLifeEditText5 != null) {
                                                                                            SLTextInputLayout sLTextInputLayout5 = ViewBindings.findChildViewById(view2, R.id.tenthLifePurchaseChannelLayout);
                                                                                            if (sLTextInputLayout5 != null) {
                                                                                                TenthLifeEditText tenthLifeEditText6 = ViewBindings.findChildViewById(view2, R.id.tenthLifePurchaseProductNameEditText);
                                                                                                if (tenthLifeEditText6 != null) {
                                                                                                    SLTextInputLayout sLTextInputLayout6 = ViewBindings.findChildViewById(view2, R.id.tenthLifePurchaseProductNameLayout);
                                                                                                    if (sLTextInputLayout6 != null) {
                                                                                                        SlButton slButton3 = ViewBindings.findChildViewById(view2, R.id.tenthLifeUploadFileButton);
                                                                                                        if (slButton3 != null) {
                                                                                                            TextView textView6 = ViewBindings.findChildViewById(view2, R.id.thenthLifeVerificationWelcomeTitle);
                                                                                                            if (textView6 != null) {
                                                                                                                // The toolbar include is checked last, and its
                                                                                                                // binding is created inside the constructor call. It
                                                                                                                // therefore runs only after every other view was
                                                                                                                // found.
                                                                                                                View toolbarView = ViewBindings.findChildViewById(view2, R.id.toolbar);
                                                                                                                if (toolbarView != null) {
                                                                                                                    // The root cast happens only here, so a root of the
                                                                                                                    // wrong type raises ClassCastException only once
                                                                                                                    // every child exists.
                                                                                                                    return new TenthLifeManualVerificationProductBinding((ConstraintLayout) view2, filePreviewView2, linearLayout, scrollView2, tenthLifeEditText, sLTextInputLayout, tenthLifeEditText2, sLTextInputLayout2, tenthLifeEditText3, sLTextInputLayout3, loadingBinding, textView, textView2, slButton, linearLayout2, textView3, slButton2, tenthLifeEditText4, sLTextInputLayout4, textView4, textView5, tenthLifeEditText5, sLTextInputLayout5, tenthLifeEditText6, sLTextInputLayout6, slButton3, textView6, ToolbarBinding.bind(toolbarView));
                                                                                                                }
                                                                                                                // Reached only when toolbarView is null, since the
                                                                                                                // return above exits otherwise.
                                                                                                                id2 = R.id.toolbar;
                                                                                                            } else {
                                                                                                                id2 = R.id.thenthLifeVerificationWelcomeTitle;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id2 = R.id.tenthLifeUploadFileButton;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id2 = R.id.tenthLifePurchaseProductNameLayout;
                                                                                                    }
                                                                                                } else {
                                                                                                    id2 = R.id.tenthLifePurchaseProductNameEditText;
                                                                                                }
                                                                                            } else {
                                                                                                id2 = R.id.tenthLifePurchaseChannelLayout;
                                                                                            }
                                                                                        } else {
                                                                                            id2 = R.id.tenthLifePurchaseChannelEditText;
                                                                                        }
                                                                                    } else {
                                                                                        id2 = R.id.tenthLifeProofTitle;
                                                                                    }
                                                                                } else {
                                                                                    id2 = R.id.tenthLifeProofDescription;
                                                                                }
                                                                            } else {
                                                                                id2 = R.id.tenthLifeProductLayout;
                                                                            }
                                                                        } else {
                                                                            id2 = R.id.tenthLifeProductEditText;
                                                                        }
                                                                    } else {
                                                                        id2 = R.id.tenthLifePreviousButton;
                                                                    }
                                                                } else {
                                                                    id2 = R.id.tenthLifeOtherChannelLabel;
                                                                }
                                                            } else {
                                                                id2 = R.id.tenthLifeNoFileUploaded;
                                                            }
                                                        } else {
                                                            id2 = R.id.tenthLifeNextButton;
                                                        }
                                                    } else {
                                                        id2 = R.id.tenthLifeManualVerificationRequiredFields;
                                                    }
                                                } else {
                                                    id2 = R.id.tenthLifeManualVerificationDescription;
                                                }
                                            } else {
                                                id2 = R.id.tenthLifeLoading;
                                            }
                                        } else {
                                            id2 = R.id.tenthLifeDateOfPurchaseLayout;
                                        }
                                    } else {
                                        id2 = R.id.tenthLifeDateOfPurchaseEditText;
                                    }
                                } else {
                                    id2 = R.id.tenthLifeCategoryLayout;
                                }
                            } else {
                                id2 = R.id.tenthLifeCategoryEditText;
                            }
                        } else {
                            id2 = R.id.tenthLifeBoutiqueNameLayout;
                        }
                    } else {
                        id2 = R.id.tenthLifeBoutiqueNameEditText;
                    }
                } else {
                    id2 = R.id.scrollView;
                }
            } else {
                id2 = R.id.footerLayout;
            }
        }
        // Converts the failing ID into its resource name, in the form package:id/name, so the
        // message says which view is missing.
        String resourceName2 = view.getResources().getResourceName(id2);
        // NullPointerException is the type callers see when the layout lacks a required ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * Inflates against viewGroup with attachToRoot false, so the parent's layout params apply
     * without attaching. The view is added manually only when z is true, and then viewGroup must
     * be non-null. bind runs after the add, so a failing bind leaves the view already inside
     * viewGroup.
     */
    public static TenthLifeManualVerificationProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_tenth_life_manual_verification_product, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
