/*
 * Data-binding class for the product details layout with no binding variables: it maps the
 * layout's views into a seven-slot array and passes them to ProductFragmentBinding. The public
 * constructor calls mapBindings. The private constructor casts the slots into typed views and
 * nested bindings, then clears view tags and marks the binding dirty. The dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it under the object's lock, and
 * hasPendingBindings reads it.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class ProductDetailsFragmentBinding extends ProductFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Child views addressed by their index in the bindings array
    static {
        sIncludes = null;
        // Maps layout ids to array slots 2 to 6; slots 0 and 1 are not listed here and are cast
        // below as the ConstraintLayout and the SlidingUpPanelLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_details_main_contents, 2);
        sViewsWithIds.put(R.id.app_busy, 3);
        sViewsWithIds.put(R.id.chat_floating_button, 4);
        sViewsWithIds.put(R.id.product_recycler_view, 5);
        sViewsWithIds.put(R.id.product_details_footer_contents, 6);
    }

    /**
     * All bits are set until the constructor's call to invalidateAll() replaces them with 1.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, enough for indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layouts in slots 3 and 2 may be absent, so each is wrapped in its binding
        // only when non-null, and null is passed otherwise.
        super(bindingComponent, root, 0
                , bindings[3] != null ? AppBusyBinding.bind((View) bindings[3]) : null
                , (android.widget.ImageButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (it.galvenex.sl.views.layout.PdpFooterLayout) bindings[6]
                , bindings[2] != null ? ProductHeaderDrawerBinding.bind((View) bindings[2]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.slidingPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears every dirty bit under the lock, so hasPendingBindings() reports false until
        // invalidateAll() runs again.
        synchronized (this) {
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
            // Sets only bit 0 and replaces any bits already set. The lock is released before
            // requestRebind() runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
