/*
 * Builds a data binding for a layout whose root is a ConstraintLayout and whose only mapped child
 * is the view with id title. The public constructor maps the views into an array and passes it to
 * the private constructor. That constructor hands the title TextView to the superclass and tags
 * the root. The dirty-flag methods track whether a rebind is pending, while executeBindings only
 * clears the flags.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class TitleBinding extends SettingsSizesGuideGenderSelectedTypeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.title to slot 1 of the array that mapBindings fills; slot 0 is read below as the
     * root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    private final ConstraintLayout rootLayout;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count, index 0 for the root layout and index 1 for title; sIncludes is
        // null, so no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The mapped root's tag is cleared before setRootTag tags root with this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super(...) and before this body, so the 0x2 written here
        // replaces mDirtyFlags' all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only 0x2 stays pending. hasPendingBindings() reports true until
                // executeBindings() clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no variables or expressions are
            // evaluated, and hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; each method here reads or writes it inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
