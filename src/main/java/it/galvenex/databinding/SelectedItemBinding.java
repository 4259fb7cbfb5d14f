/*
 * Data-binding class for a selectable settings row whose look follows a boolean selected variable
 * kept in the superclass. The constructor maps the root, the title and the selected ImageView into
 * a three-slot array, clears their tags and schedules a first pass. setSelected, also reached
 * through setVariable with ID 4, stores the value, marks bit 0x1 dirty and requests a rebind.
 * executeBindings then reads the flags and the value and sets the title text color and the root
 * background from color resources.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.galvenex.R;

public class SelectedItemBinding extends SettingsSizeGuideIsoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The selected ImageView has an ID but no binding expression, so it is registered here to
        // land at index 2 of the bindings array.
        sViewsWithIds.put(R.id.selected, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;
    /**
     * Constructor
     * This constructor extracts the view components that must be bound from the [view] parameter.
     */
    public SelectedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots are mapped: 0 is the root, 1 is the title and 2 is the selected view that
        // was registered in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SelectedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
        );
        // Only the title and the root had binding tags to clear; the selected view was found by
        // its ID.
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the value of the [selected] variable.
     * A flag that indicates whether the item is selected or not.
     *
     * @param selected The value of the [selected] variable.
     */
    @Override
    public void setSelected(boolean selected) {
        // The value is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new value.
        super.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same ID 4 that setVariable maps to this setter, so observers of that property
        // are told about the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int titleSelectedTitleTextColorTextViewAndroidColorSlWhiteRootLayoutAndroidColorSlBlack = 0;
        int dynamicRootLayoutAndroidColorSlWhiteDynamicRootLayoutAndroidColorSlBlack = 0;
        boolean selected = false;
        // Taking and resetting the flags under the lock keeps a setSelected call that runs during
        // the pass from being lost; it sets its bit again and schedules another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selected = super.mSelected;

        // Either bit of the 0x3 mask triggers the update: 0x1 comes from setSelected and 0x2 from
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: with selected true the root background resolves to sl_black; with false it
            // resolves to sl_white.
            titleSelectedTitleTextColorTextViewAndroidColorSlWhiteRootLayoutAndroidColorSlBlack = selected ? ViewDataBinding.getColorFromResource(rootLayout, R.color.sl_black) : ViewDataBinding.getColorFromResource(rootLayout, R.color.sl_white);
            // With selected true the title text color resolves to sl_white, and with false to
            // sl_black, so the text always contrasts with the background chosen above.
            dynamicRootLayoutAndroidColorSlWhiteDynamicRootLayoutAndroidColorSlBlack = selected ? ViewDataBinding.getColorFromResource(this.title, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.title, R.color.sl_black);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setTextColor(dynamicRootLayoutAndroidColorSlWhiteDynamicRootLayoutAndroidColorSlBlack);
            // The int color is wrapped as a drawable because the background adapter takes a
            // Drawable, not a color value.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(titleSelectedTitleTextColorTextViewAndroidColorSlWhiteRootLayoutAndroidColorSlBlack));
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
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast unboxes the value, so passing null for ID 4 throws a NullPointerException, and
        // a non-Boolean object throws a ClassCastException.
        if (4 == variableId) {
            setSelected((boolean) variable);
        } else {
            // Any other variable ID is reported as not handled, so the caller can tell that
            // nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
