/*
 * Declares the data-binding class for the fragment_store layout. It extends ViewDataBinding,
 * exposes the layout's views and the bindings of its nested layouts as final fields, and leaves
 * setPendingUpdate abstract. Instances come from the static inflate methods, which hand inflation
 * to ViewDataBinding.inflateInternal and cast the result. Because the class is abstract, the
 * object returned is always a concrete subclass.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public abstract class FragmentStoreBinding extends ViewDataBinding {
    @NonNull
    public final SLBottomNavigation bottomNavigation;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ConstraintLayout content;

    /**
     * toolbar, fragmentHeader and fragmentLoadingSimple are bindings typed by their own binding
     * classes, not views.
     */
    @NonNull
    public final AppBusyBinding toolbar;

    @NonNull
    public final Guideline botScrollMargin;

    @NonNull
    public final AbstractContentBinding fragmentHeader;

    @NonNull
    public final LoadingSectionBinding fragmentLoadingSimple;

    @NonNull
    public final CardView imageContainerCard;

    @NonNull
    public final TextView textViewTit;

    @NonNull
    public final ImageButton toolbarFavorite;

    @NonNull
    public final ImageButton toolbarShoppingCart;

    @NonNull
    public final ImageButton toolbarText;

    @NonNull
    public final AppBarLayout toolbarWrapper;

    @NonNull
    public final ConstraintLayout topContainer;

    /**
     * topRecyclerView is a ConstraintLayout; the RecyclerView is topRecyclerView1.
     */
    @NonNull
    public final ConstraintLayout topRecyclerView;

    @NonNull
    public final RecyclerView topRecyclerView1;

    @NonNull
    public final ConstraintLayout topSplash;

    /**
     * Protected state that nothing in this class reads or writes; setPendingUpdate is left to the
     * subclass.
     */
    protected boolean mPendingUpdate;

    protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SLBottomNavigation bottomNavigation, ImageButton buttonBack,
        ConstraintLayout content, AppBusyBinding toolbar, Guideline botScrollMargin,
        AbstractContentBinding fragmentHeader, LoadingSectionBinding fragmentLoadingSimple,
        CardView imageContainerCard, TextView textViewTit, ImageButton toolbarFavorite,
        ImageButton toolbarShoppingCart, ImageButton toolbarText, AppBarLayout toolbarWrapper,
        ConstraintLayout topContainer, ConstraintLayout topRecyclerView,
        RecyclerView topRecyclerView1, ConstraintLayout topSplash) {
        // The component, root and local field count go to ViewDataBinding unchanged before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.buttonBack = buttonBack;
        this.content = content;
        this.toolbar = toolbar;
        this.botScrollMargin = botScrollMargin;
        this.fragmentHeader = fragmentHeader;
        this.fragmentLoadingSimple = fragmentLoadingSimple;
        this.imageContainerCard = imageContainerCard;
        this.textViewTit = textViewTit;
        this.toolbarFavorite = toolbarFavorite;
        this.toolbarShoppingCart = toolbarShoppingCart;
        this.toolbarText = toolbarText;
        this.toolbarWrapper = toolbarWrapper;
        this.topContainer = topContainer;
        this.topRecyclerView = topRecyclerView;
        this.topRecyclerView1 = topRecyclerView1;
        this.topSplash = topSplash;
    }

    public abstract void setPendingUpdate(boolean pendingUpdate);

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the view-binding classes, attachToRoot is passed straight through, so attaching
     * happens during inflation itself rather than by a later addView.
     */
    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns its result typed as ViewDataBinding, so it is cast to this
        // class.
        return (FragmentStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
    }
}
