/*
 * Data binding that colors a title text and an action button from one boolean. setVisible, or
 * setVariable with id 1, stores the flag, marks bit 1 of mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and gives both views white text
 * for true or black for false. invalidateAll sets bit 2 so the colors are applied even with no
 * change, which the constructor relies on for the first pass.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class ThemeTextBinding extends AbstractContentBinding {
    /**
     * Both null, so mapBindings has no included layouts or id-only views to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit value 1 marks a changed visible value and 2 a full invalidation; executeBindings acts
     * when either is set, which is the mask 3.
     */
    private long mDirtyFlags;

    public ThemeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // it.galvenex.databinding.AbstractContentBinding
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        // A setVisible that lands after executeBindings has taken the flags sets bit 1 again and
        // requests another rebind, so the change is not lost.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int buttonColor;
        int titleColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean visible = this.mVisible;
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            if (changed != 0) {
                dirtyFlags |= visible ? 40 : 20;
            }
            TextView textView = this.titleText;
            // Example: setVisible(false) leaves flags 1; 1 & 3 is nonzero, so both views get
            // sl_black.
            titleColor = visible ? ViewDataBinding.getColorFromResource(textView, R.color.sl_white) : ViewDataBinding.getColorFromResource(textView, R.color.sl_black);
            Button button = this.actionButton;
            buttonColor = visible ? ViewDataBinding.getColorFromResource(button, R.color.sl_white) : ViewDataBinding.getColorFromResource(button, R.color.sl_black);
        } else {
            // With no dirty bit the colors stay 0 and are never applied, since the same mask
            // guards the setTextColor calls.
            titleColor = 0;
            buttonColor = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.actionButton.setTextColor(buttonColor);
            this.titleText.setTextColor(titleColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ThemeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array indexes follow mapBindings: 0 is the root layout, 1 the title text and 2 the
        // action button. The 0 passed on means no observable fields, matching onFieldChange
        // returning false.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (Button) bindings[2], (TextView) bindings[1]);
        // Overwritten with 2 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The object is unboxed to boolean, so a null or non-Boolean value throws instead of
            // returning false.
            setVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
