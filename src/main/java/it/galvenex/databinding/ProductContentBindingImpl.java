/*
 * Connects a data-binding layout whose ConstraintLayout root holds a name text view, a value text
 * view and a LinearLayout. The public constructor lets ViewDataBinding.mapBindings fill a
 * four-slot array, with slot 0 for the root and slots 1 to 3 from the id table, and the private
 * constructor passes those views to the superclass. A single dirty flag tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without setting any
 * view values.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

/**
 * Data binding for a product detail row with a name, a value and a list.
 */
public class ProductContentBindingImpl extends ProductDetailRowDetailsContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which is
     * why mapBindings is given 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Non-zero means a rebind is pending. After construction every access is inside synchronized
     * (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_content_name, 1);
        sViewsWithIds.put(R.id.product_content_value, 2);
        sViewsWithIds.put(R.id.product_content_list, 3);
    }
    public ProductContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass in slot order 3, 1, 2: the LinearLayout first, then the
        // name and value text views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Set to all ones here, then overwritten with 1 by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running bindings only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind is called after the flag is set and outside the lock, so a scheduled pass
        // sees the pending state.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }
}
