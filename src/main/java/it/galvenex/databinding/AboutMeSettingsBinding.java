/*
 * Binds the views of a settings header layout through data binding. The public constructor maps
 * the inflated tree into a nine-slot array, and the private constructor passes slots 1–8 to the
 * superclass in that class's parameter order while keeping slot 0 as the root. The flag methods
 * share mDirtyFlags under the instance lock. executeBindings only clears the flag, so no view is
 * written and no observable field is tracked.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class AboutMeSettingsBinding extends SettingsAboutMeHeaderItemBinding {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_about_me_first_name_label_text_view, 1);
        sViewsWithIds.put(R.id.settings_about_me_first_name_text_view, 2);
        sViewsWithIds.put(R.id.settings_about_me_last_name_label_text_view, 3);
        sViewsWithIds.put(R.id.settings_about_me_last_name_text_view, 4);
        sViewsWithIds.put(R.id.settings_about_me_date_of_birth_label_text_view, 5);
        sViewsWithIds.put(R.id.settings_about_me_date_of_birth_text_view, 6);
        sViewsWithIds.put(R.id.about_me_edit_button, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until executeBindings() resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public AboutMeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AboutMeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order, not slot order: the edit button at
        // slot 7 comes first and the label at slot 5 comes third.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (View) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
