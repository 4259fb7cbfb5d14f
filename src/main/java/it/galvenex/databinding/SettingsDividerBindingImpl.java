/*
 * Recolours two text views of a settings layout according to a boolean guideVisible variable. The
 * constructor maps the views into an eight-slot array, passes them to the superclass and schedules
 * a first bind through invalidateAll. setGuideVisible and setVariable set a dirty bit and request
 * a rebind, and executeBindings later reads and clears the bits, then applies white or black text
 * colours.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class SettingsDividerBindingImpl extends SettingsUpdateUserSizeGuideItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to their slot indexes in the array filled by mapBindings; for example,
     * R.id.divider_left goes to slot 3. Slots 0 to 2 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider_left, 3);
        sViewsWithIds.put(R.id.divider_bottom, 4);
        sViewsWithIds.put(R.id.divider_center, 5);
        sViewsWithIds.put(R.id.settings_guide_guideline, 6);
        sViewsWithIds.put(R.id.divider_right, 7);
    }

    public SettingsDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingsDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[5], (View) bindings[3], (View) bindings[7], (Guideline) bindings[6], (TextView) bindings[1], (TextView) bindings[2]);
        // The -1 set here is replaced by 2 in invalidateAll at the end of the constructor, so the
        // first executeBindings sees the full-invalidate bit.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGuideVisible(boolean guideVisible) {
        // The value is stored in the inherited dirtyFlag field before bit 1 is set, so the rebind
        // requested below reads the new value.
        this.dirtyFlag = guideVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int mboundView1OldText;
        int mboundView2OldText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean guideVisible = this.dirtyFlag;
        // Bit 1 (from setGuideVisible) or bit 2 (from invalidateAll) means the colours must be
        // recomputed: with guideVisible true both texts get R.color.sl_white, otherwise
        // R.color.sl_black. With neither bit set, the colours stay 0 and are not applied.
        if ((3 & dirtyFlags) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (guideVisible) {
                    dirtyFlags |= 40;
                } else {
                    dirtyFlags |= 20;
                }
            }
            if (guideVisible) {
                mboundView1OldText = ViewDataBinding.getColorFromResource(this.titleText, R.color.sl_white);
            } else {
                mboundView1OldText = ViewDataBinding.getColorFromResource(this.titleText, R.color.sl_black);
            }
            if (guideVisible) {
                mboundView2OldText = ViewDataBinding.getColorFromResource(this.secondaryText, R.color.sl_white);
            } else {
                mboundView2OldText = ViewDataBinding.getColorFromResource(this.secondaryText, R.color.sl_black);
            }
        } else {
            mboundView1OldText = 0;
            mboundView2OldText = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.titleText.setTextColor(mboundView1OldText);
            this.secondaryText.setTextColor(mboundView2OldText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending bit 1 with bit 2, and executeBindings treats
            // either bit alike, so no change is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast unboxes the Object, so a null variable throws NullPointerException and a
            // non-Boolean throws ClassCastException. Any id other than 4 returns false.
            setGuideVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this always reports that no rebind is
        // needed.
        return false;
    }
}
