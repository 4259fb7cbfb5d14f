/*
 * Backs the data-bound sizes guide screen, in which sizeGuideVisible drives the title text color
 * and the root background. The constructor maps the layout into a four-slot array, passes the
 * title (slot 1), the RecyclerView (slot 3), the root (slot 0) and the toolbar binding built from
 * slot 2 to the parent class, and then schedules a first pass with invalidateAll().
 * setSizeGuideVisible stores the value, sets dirty bit 1 and requests a rebind. executeBindings
 * later takes and clears mDirtyFlags under the lock and, if bit 1 or bit 2 was set, applies
 * white-on-black or black-on-white. mDirtyFlags is the state shared between these calls, and the
 * setter, executeBindings, hasPendingBindings and invalidateAll all touch it inside
 * synchronized(this).
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.galvenex.R;

/**
 * Data-bound sizes guide screen whose title text color and root background follow
 * sizeGuideVisible.
 */
public class SettingsSizesGuideBinding extends FragmentSettingsSizesGuideBinding {
    /**
     * Null, so mapBindings gets no included-layout table. The toolbar in slot 2 is turned into a
     * BackToolbarBinding by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Toolbar goes to slot 2 and the RecyclerView to
     * slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a pending sizeGuideVisible change and bit 2 a full invalidate. executeBindings
     * treats either bit as a reason to recompute both colors.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.settings_sizes_guide_recyclerview, 3);
    }

    public SettingsSizesGuideBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the array size and covers slots 0 to 3, the indices read in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SettingsSizesGuideBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // If slot 2 is null, the toolbar argument is null instead of an exception. The casts on
        // slots 0, 1 and 3 throw ClassCastException if the layout holds other view types.
        super(bindingComponent, view, 0, (TextView) bindings[1], (RecyclerView) bindings[3], (ConstraintLayout) bindings[0], bindings[2] != null ? BackToolbarBinding.bind((View) bindings[2]) : null);
        // Every bit is set until invalidateAll() below replaces the mask with 2.
        this.mDirtyFlags = -1;
        this.sizesTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Guarantees one executeBindings pass, so the colors are applied even if
        // setSizeGuideVisible is never called.
        invalidateAll();
    }

    @Override // it.galvenex.databinding.FragmentSettingsSizesGuideBinding
    public void setSizeGuideVisible(boolean sizeGuideVisible) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new value.
        this.sizeGuideVisible = sizeGuideVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 4 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        int backgroundColor;
        int textColor;
        synchronized (this) {
            // Snapshot and clear together, so a setSizeGuideVisible arriving after this point marks a
            // new pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the lock is released. A concurrent setter call also sets a new dirty bit, so
        // its value is applied on the following pass if not on this one.
        boolean value = this.sizeGuideVisible;
        // Bit 1 comes from setSizeGuideVisible and bit 2 from invalidateAll. Either one recomputes
        // both colors.
        long maskedFlags = flags & 3;
        // Example: after setSizeGuideVisible(true) only, flags is 1, so maskedFlags is 1 and the
        // white text and black background are resolved.
        if (maskedFlags != 0) {
            if (maskedFlags != 0) {
                flags |= value ? 40 : 20;
            }
            // When set: white text on black background, otherwise black text on white background
            textColor = value ? ViewDataBinding.getColorFromResource(this.sizesTitle, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.sizesTitle, R.color.sl_black);
            // Each color is resolved against the view it will be applied to, which supplies the
            // resources to read from.
            backgroundColor = value ? ViewDataBinding.getColorFromResource(this.rootLayout, R.color.sl_black) : ViewDataBinding.getColorFromResource(this.rootLayout, R.color.sl_white);
        } else {
            // Placeholder zeros. They are never applied, because the test below uses the same bits
            // 1 and 2.
            backgroundColor = 0;
            textColor = 0;
        }
        // Without bit 1 or 2, neither the text color nor the background is touched, and the views
        // keep their current look.
        if ((flags & 3) != 0) {
            this.sizesTitle.setTextColor(textColor);
            // Converters.convertColorToDrawable wraps the resolved int in a ColorDrawable before
            // it is set as the background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the mask of 2 left by invalidateAll() before
            // its pass runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, not an OR, so a pending bit 1 is dropped. Bit 2 alone still
            // recomputes both colors from the current field.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Example: setVariable(4, true) calls setSizeGuideVisible(true) and returns true. A null
        // or non-Boolean value at id 4 throws during unboxing or the cast. Any other id changes
        // nothing and returns false.
        if (4 == variableId) {
            setSizeGuideVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so field changes never mark this binding dirty.
        return false;
    }
}
