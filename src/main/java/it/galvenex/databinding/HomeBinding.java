/*
 * Builds a data binding for the home store layout on top of FragmentStoreBinding; its one boolean,
 * pendingUpdate, inverts the top container's colour scheme. The static tables tell mapBindings
 * which slot of a 17-entry array each view lands in, including two included layouts, and the
 * private constructor hands those slots to the superclass. setPendingUpdate or setVariable marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock, applies colours and then runs the included bindings.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import it.galvenex.R;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

public class HomeBinding extends FragmentStoreBinding {
    /**
     * Records that the view in slot 2 hosts two included layouts, whose bindings go to slots 7 and
     * 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for the views reached by id: slot 6 and slots 9 to 16.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x4 marks a pendingUpdate change and bit 0x8 a full invalidation. Outside the
     * constructor it is read and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(17)).setIncludes(2,
                new String[] { "layout_services_user_store_details", "layout_services_user_no_store_details" },
                new int[] { 7, 8 }, new int[] { R.layout.layout_services_user_store_details,
                        R.layout.layout_services_user_no_store_details });
        (sViewsWithIds = new SparseIntArray()).put(R.id.header_busy, 6);
        HomeBinding.sViewsWithIds.put(R.id.header_guideline, 9);
        HomeBinding.sViewsWithIds.put(R.id.store_header_appbar, 10);
        HomeBinding.sViewsWithIds.put(R.id.toolbar_container, 11);
        HomeBinding.sViewsWithIds.put(R.id.notifications_marker, 12);
        HomeBinding.sViewsWithIds.put(R.id.service_default_title, 13);
        HomeBinding.sViewsWithIds.put(R.id.store_recycler_view, 14);
        HomeBinding.sViewsWithIds.put(R.id.chat_floating_button, 15);
        HomeBinding.sViewsWithIds.put(R.id.bottom_navigation, 16);
    }

    public HomeBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree once and fills an array of 17 entries, placed as the two
        // static tables describe.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, HomeBinding.sIncludes,
                HomeBinding.sViewsWithIds));
    }

    /**
     * The slot order is fixed by mapBindings and the static tables; each cast must match the
     * object in that slot, or construction throws ClassCastException.
     */
    private HomeBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 6 is optional. It is wrapped in an AppBusyBinding only when present; otherwise
        // null is passed.
        super(bindingComponent, view, 2, (SLBottomNavigation) array[16], (ImageButton) array[15],
                (ConstraintLayout) array[0],
                (array[6] != null) ? AppBusyBinding.bind((View) array[6]) : null, (Guideline) array[9],
                (AbstractContentBinding) array[8], (LoadingSectionBinding) array[7], (CardView) array[12],
                (TextView) array[13], (ImageButton) array[5], (ImageButton) array[4], (ImageButton) array[3],
                (AppBarLayout) array[10], (ConstraintLayout) array[2], (ConstraintLayout) array[1],
                (RecyclerView) array[14], (ConstraintLayout) array[11]);
        // All bits are set at first; invalidateAll below narrows this to 0x8, which still forces a
        // complete first binding pass.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag((Object) null);
        // Registering the included bindings makes them contained in this one; executeBindings runs
        // them at the end of each pass.
        this.setContainedBinding(this.fragmentHeader);
        this.setContainedBinding(this.fragmentLoadingSimple);
        this.toolbarFavorite.setTag((Object) null);
        this.toolbarShoppingCart.setTag((Object) null);
        this.toolbarText.setTag((Object) null);
        this.topContainer.setTag((Object) null);
        this.topRecyclerView.setTag((Object) null);
        // Associates the root view with this binding, so the binding can be looked up from the
        // view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked under the lock, and the included bindings
        // outside it, so a pending change anywhere in the tree reports true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.fragmentLoadingSimple.hasPendingBindings() || this.fragmentHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: 0x8 alone passes the 0xC mask in
            // executeBindings, so all colours are reapplied.
            this.mDirtyFlags = 8L;
        }
        this.fragmentLoadingSimple.invalidateAll();
        this.fragmentHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Snapshot and clear under the lock, so a setPendingUpdate arriving during this pass sets
        // its bit afresh and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean pendingUpdate = this.mPendingUpdate;
        // 0xC covers both the pendingUpdate bit (0x4) and the invalidation bit (0x8), so colours
        // are recomputed when either is set.
        final long pendingUpdateDirty = mDirtyFlags & 0xCL;
        int contentBackground;
        int searchTint;
        int cartTint;
        int favoriteTint;
        if (pendingUpdateDirty != 0L) {
            if (pendingUpdateDirty != 0L) {
                mDirtyFlags |= pendingUpdate ? 2720L : 1360L;
            }
            // The colour scheme is inverted while the flag is set
            final ConstraintLayout contentLayout = this.topContainer;
            // Example: pendingUpdate true gives a black container background with white icon
            // tints; false gives a white background with black tints.
            if (pendingUpdate) {
                contentBackground = ViewDataBinding.getColorFromResource(contentLayout, R.color.sl_black);
            } else {
                contentBackground = ViewDataBinding.getColorFromResource(contentLayout, R.color.sl_white);
            }
            final ImageButton searchButton = this.toolbarText;
            if (pendingUpdate) {
                searchTint = ViewDataBinding.getColorFromResource(searchButton, R.color.sl_white);
            } else {
                searchTint = ViewDataBinding.getColorFromResource(searchButton, R.color.sl_black);
            }
            final ImageButton cartButton = this.toolbarShoppingCart;
            if (pendingUpdate) {
                cartTint = ViewDataBinding.getColorFromResource(cartButton, R.color.sl_white);
            } else {
                cartTint = ViewDataBinding.getColorFromResource(cartButton, R.color.sl_black);
            }
            if (pendingUpdate) {
                favoriteTint = ViewDataBinding.getColorFromResource(this.toolbarFavorite, R.color.sl_white);
            } else {
                favoriteTint = ViewDataBinding.getColorFromResource(this.toolbarFavorite, R.color.sl_black);
            }
        } else {
            // The zero colours are placeholders for when nothing relevant is dirty; the same 0xC
            // mask guards the setters below, so they are never applied.
            contentBackground = 0;
            favoriteTint = 0;
            searchTint = 0;
            cartTint = 0;
        }
        if ((mDirtyFlags & 0xCL) != 0L) {
            // setImageTintList exists only from API 21, so older platforms skip the tints but
            // still get the background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.toolbarFavorite.setImageTintList(Converters.convertColorToColorStateList(favoriteTint));
                this.toolbarShoppingCart.setImageTintList(Converters.convertColorToColorStateList(cartTint));
                this.toolbarText.setImageTintList(Converters.convertColorToColorStateList(searchTint));
            }
            ViewBindingAdapter.setBackground(this.topContainer, Converters.convertColorToDrawable(contentBackground));
        }
        // The included bindings are executed on every pass, whether or not this binding's own
        // flags were dirty.
        ViewDataBinding.executeBindingsOn(this.fragmentLoadingSimple);
        ViewDataBinding.executeBindingsOn(this.fragmentHeader);
    }

    @Override
    public void setPendingUpdate(final boolean pendingUpdate) {
        // The value is stored before the dirty bit is set, so the next executeBindings pass reads
        // the new value.
        this.mPendingUpdate = pendingUpdate;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the same id setVariable accepts, so observers of that property are
        // notified before the rebind is scheduled.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled, and variable must then be a non-null Boolean, since the
        // cast unboxes it. Any other id returns false, signalling the variable is not part of this
        // layout.
        if (1 == variableId) {
            setPendingUpdate((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so field changes never cause a rebind.
        return false;
    }
}
