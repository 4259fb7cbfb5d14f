/*
 * Gives typed access to the certificate wallet screen: a ConstraintLayout root with a toolbar
 * container and toolbar, a back button, a title, a TabLayout, a WalletRecyclerView list, and a
 * LinearLayout holding three SlButtons (product service, scan and transfer). inflate() builds the
 * screen from fragment_tenth_life, attaches it only when asked, and passes it to bind(). bind()
 * checks ten ids in a fixed order and throws NullPointerException naming the first missing one.
 * The root is cast to ConstraintLayout only after every lookup succeeds.
 */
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
    /**
     * Declared as WalletRecyclerView, so the view with that id must be of that class.
     */
    @NonNull
    public final WalletRecyclerView tenthLifeCertificateList;
    /**
     * Found under R.id.tenthlifeTitle, whose casing differs from the field name.
     */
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
     * Parameters follow the lookup order in bind(), with the root first.
     */
    private TenthLifeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull LinearLayout buttons, @NonNull SlButton productServiceButton, @NonNull SlButton scanButton, @NonNull TabLayout tabLayout, @NonNull WalletRecyclerView tenthLifeCertificateList, @NonNull TextView tenthLifeTitle, @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContainer, @NonNull SlButton transferButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttons = buttons;
        this.productServiceButton = productServiceButton;
        this.scanButton = scanButton;
        this.tabLayout = tabLayout;
        this.tenthLifeCertificateList = tenthLifeCertificateList;
        this.tenthLifeTitle = tenthLifeTitle;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.transferButton = transferButton;
    }

    @NonNull
    public static TenthLifeBinding bind(@NonNull View view) {
        // id tracks the id being looked up, so the exception names the first missing view in lookup
        // order.
        int id = R.id.back_button;
        // back_button is checked first, so when several views are missing this is the one the
        // message names.
        ImageButton backButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            id = R.id.buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(view, R.id.buttons);
            if (buttons != null) {
                id = R.id.productService;
                // findChildViewById returns the declared type through a generic cast. A view with
                // this id that is not an SlButton fails with ClassCastException at this
                // assignment, not with the NullPointerException below.
                SlButton productServiceButton = ViewBindings.findChildViewById(view, R.id.productService);
                if (productServiceButton != null) {
                    id = R.id.scanButton;
                    SlButton scanButton = ViewBindings.findChildViewById(view, R.id.scanButton);
                    if (scanButton != null) {
                        id = R.id.tabLayout;
                        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
                        if (tabLayout != null) {
                            id = R.id.tenthLifeCertificateList;
                            // The same typed assignment applies here. A plain RecyclerView with
                            // this id would throw ClassCastException on assignment to
                            // WalletRecyclerView.
                            WalletRecyclerView tenthLifeCertificateList = ViewBindings.findChildViewById(view, R.id.tenthLifeCertificateList);
                            if (tenthLifeCertificateList != null) {
                                id = R.id.tenthlifeTitle;
                                TextView tenthLifeTitle = ViewBindings.findChildViewById(view, R.id.tenthlifeTitle);
                                if (tenthLifeTitle != null) {
                                    id = R.id.toolbar;
                                    // Here toolbar is a plain Toolbar view, unlike the included
                                    // ToolbarBackBinding used by the sign-up and wallpaper screens.
                                    Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.toolbar_container;
                                        // The container is checked after the toolbar, although the
                                        // field order puts toolbar first. The lookup order alone
                                        // decides which id the error reports.
                                        ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(view, R.id.toolbar_container);
                                        if (toolbarContainer != null) {
                                            id = R.id.transfer;
                                            SlButton transferButton = ViewBindings.findChildViewById(view, R.id.transfer);
                                            if (transferButton != null) {
                                                // The cast of the root comes only after all ten
                                                // lookups. A non-ConstraintLayout root fails here
                                                // with ClassCastException.
                                                return new TenthLifeBinding((ConstraintLayout) view, backButton, buttons, productServiceButton, scanButton, tabLayout, tenthLifeCertificateList, tenthLifeTitle, toolbar, toolbarContainer, transferButton);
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
        // Example: with every view up to tenthlifeTitle present but toolbar absent, id is
        // R.id.toolbar when control reaches this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TenthLifeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is decided by attachToParent, and
        // bind() receives the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.fragment_tenth_life, viewGroup, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind() receives the screen root whether or not it was added to viewGroup, so both paths
        // validate the same ten views.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root from bind(), typed as ConstraintLayout.
        return this.rootView;
    }
}
