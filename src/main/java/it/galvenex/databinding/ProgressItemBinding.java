/*
 * Data-binding class that switches a layout between a loading state and a content state from the
 * boolean mPending inherited from ProgressImageBinding. The constructor maps the tagged views into
 * a four-slot array, hands them to the superclass, clears their tags and calls invalidateAll,
 * which schedules the first pass. executeBindings takes the dirty flags under a lock, reads
 * mPending and sets the visibility of the image, text and progress bar together.
 * hasPendingBindings and invalidateAll share the same flag word and lock with executeBindings.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressItemBinding extends ProgressImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor finishes;
     * invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * Constructor
     * This constructor extracts the view components that must be bound from the [view] parameter.
     */
    public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots are mapped: index 0 is the root, 1 the ImageView, 2 the TextView and 3 the
        // ProgressBar. No included layouts or ID-only views are used, so both tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The 0 is the count of observable local fields, so there is nothing for onFieldChange to
        // react to.
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // them once they are bound.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.textView.setTag(null);
        // Links the root view to this binding so that it can later be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean pendingFlagBoolean = false;
        int pendingFlagViewVisibleViewGONE = 0;
        int pendingFlagViewINVISIBLEViewVISIBLE = 0;
        Boolean pendingFlag = null;
        // The flags are copied and reset in one locked step, so an invalidateAll that runs after
        // this point sets a new bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPending is read after the flags are reset, so the values applied below are at least as
        // new as the dirty bits that were taken.
        pendingFlag = super.mPending;

        // The 0x3 mask covers both the invalidate bit 0x2 and bit 0x1, so either one triggers
        // recomputing the visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset pending flag shows the
            // content state.
            pendingFlagBoolean = ViewDataBinding.safeUnbox(pendingFlag);
            if ((dirtyFlags & 0x3L) != 0) {
                if (pendingFlagBoolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: with mPending true the progress bar is VISIBLE and the image and text are
            // INVISIBLE; with false or null the bar is GONE and the image and text are VISIBLE.
            // INVISIBLE keeps their space in the layout during loading.
            pendingFlagViewVisibleViewGONE = pendingFlagBoolean ? View.VISIBLE : View.GONE;
            pendingFlagViewINVISIBLEViewVISIBLE = pendingFlagBoolean ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(pendingFlagViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(pendingFlagViewVisibleViewGONE);
            this.textView.setVisibility(pendingFlagViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from the constructor's invalidateAll until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of ORing it, so any other pending bits are replaced by the
            // single invalidate bit, which is still enough for executeBindings to run its full
            // update.
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The constructor declares no observable fields, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
