package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.galvenex.R;
import it.galvenex.sl.ui.fragments.tenthlife.views.WalletRecyclerView;
import it.galvenex.sl.views.buttons.SlButton;

/**
 * Typed references to the views of fragment_tenth_life. Every field is non-null once bind()
 * returns.
 */
public final class TenthLifeBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final SlButton productServiceButton;
    @NonNull
    public final SlButton scanButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final WalletRecyclerView tenthLifeCertificateList;
    @NonNull
    public final TextView tenthLifeTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final SlButton transferButton;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private. Only bind() builds an instance, after every lookup has succeeded.
     */
    private TenthLifeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton, @NonNull LinearLayout linearLayout, @NonNull SlButton slButton, @NonNull SlButton slButton2, @NonNull TabLayout tabLayout2, @NonNull WalletRecyclerView walletRecyclerView, @NonNull TextView textView, @NonNull Toolbar toolbar2, @NonNull ConstraintLayout constraintLayout2, @NonNull SlButton slButton3) {
        this.rootView = constraintLayout;
        this.backButton = imageButton;
        this.buttons = linearLayout;
        this.productServiceButton = slButton;
        this.scanButton = slButton2;
        this.tabLayout = tabLayout2;
        this.tenthLifeCertificateList = walletRecyclerView;
        this.tenthLifeTitle = textView;
        this.toolbar = toolbar2;
        this.toolbarContainer = constraintLayout2;
        this.transferButton = slButton3;
    }

    @NonNull
    public static TenthLifeBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception names the first missing view in lookup
        // order.
        int i = R.id.back_button;
        ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (imageButton != null) {
            i = R.id.buttons;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.buttons);
            if (linearLayout != null) {
                // Id names differ from field names here: productService fills
                // productServiceButton, tenthlifeTitle fills tenthLifeTitle and transfer fills
                // transferButton.
                i = R.id.productService;
                SlButton slButton = ViewBindings.findChildViewById(view, R.id.productService);
                if (slButton != null) {
                    i = R.id.scanButton;
                    SlButton slButton2 = ViewBindings.findChildViewById(view, R.id.scanButton);
                    if (slButton2 != null) {
                        i = R.id.tabLayout;
                        TabLayout tabLayout2 = ViewBindings.findChildViewById(view, R.id.tabLayout);
                        if (tabLayout2 != null) {
                            i = R.id.tenthLifeCertificateList;
                            WalletRecyclerView walletRecyclerView = ViewBindings.findChildViewById(view, R.id.tenthLifeCertificateList);
                            if (walletRecyclerView != null) {
                                i = R.id.tenthlifeTitle;
                                TextView textView = ViewBindings.findChildViewById(view, R.id.tenthlifeTitle);
                                if (textView != null) {
                                    i = R.id.toolbar;
                                    // Here toolbar is a plain Toolbar view, unlike the included
                                    // ToolbarBackBinding used by the sign-up and wallpaper screens.
                                    Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar2 != null) {
                                        i = R.id.toolbar_container;
                                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.toolbar_container);
                                        if (constraintLayout != null) {
                                            i = R.id.transfer;
                                            SlButton slButton3 = ViewBindings.findChildViewById(view, R.id.transfer);
                                            if (slButton3 != null) {
                                                return new TenthLifeBinding((ConstraintLayout) view, imageButton, linearLayout, slButton, slButton2, tabLayout2, walletRecyclerView, textView, toolbar2, constraintLayout, slButton3);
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
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TenthLifeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only. Attachment is decided by z, and bind() receives
        // the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.fragment_tenth_life, viewGroup, false);
        // A true z needs a non-null parent, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
