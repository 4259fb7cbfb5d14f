/*
 * Binds a product detail content row through data binding. The public constructor maps the view
 * tree into seven slots: the root at 0 and the six mapped ids at 1–6. The private constructor
 * passes these to the superclass in its own parameter order. The flag methods share mDirtyFlags
 * under the instance lock, and executeBindings only resets it, so no view is updated from data.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class ProductContentBinding extends ProductDetailPageContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the indexes read in the private constructor; the array
        // size of 7 covers slot 0 plus these six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_content_clickable_layout, 1);
        sViewsWithIds.put(R.id.product_content_title, 2);
        sViewsWithIds.put(R.id.product_content_subtitle, 3);
        sViewsWithIds.put(R.id.arrow_forward, 4);
        sViewsWithIds.put(R.id.expand_content, 5);
        sViewsWithIds.put(R.id.row_more_content, 6);
    }
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so hasPendingBindings() reports pending work until executeBindings() resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public ProductContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the arrow image at slot 4 comes first and the
        // clickable layout at slot 1 comes third.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings stays true until that
        // pass runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
