/*
 * Data-binding implementation for the ISO size-guide layout, whose colors follow a single boolean
 * variable. setSelected, or setVariable with ID 4, stores the value, sets dirty bit 1 and requests
 * a rebind. Later executeBindings takes and clears the dirty bits under a lock and, when bit 1 or
 * 2 is set, recolors the item count text, the close button icon and the content background.
 * invalidateAll sets bit 2 and is called from the constructor, so the colors are also applied on
 * the first pass.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.galvenex.R;

/**
 * Componente databinding i cui colori dipendono dalla variabile booleana del layout.
 */
public class IsoSizesGuideBinding extends SettingsSizeGuideSelectIsoBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view IDs to slots 3 to 5 of the bindings array; slots 0 to 2 are filled by the library
     * from the views' binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-change bits: 1 for the variable, 2 for a full invalidation. It starts with all bits
     * set and each executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    /**
     * Costruttore che mappa le viste del layout.
     */
    public IsoSizesGuideBinding(DataBindingComponent bindable, View root) {
        // Six slots, indexed 0 to 5 as the private constructor expects.
        this(bindable, root, mapBindings(bindable, root, 6, includes, viewsWithIds));
    }

    /**
     * Imposta la variabile e richiede un nuovo binding.
     */
    @Override
    public void setSelected(boolean var) {
        // Stored before the dirty bit is set, so the pass started by requestRebind reads the new
        // value.
        this.mDirtyFlag = var;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 4 is the same variable ID that setVariable accepts.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Applica i colori di testo, icona e sfondo in base alla variabile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setSelected call that arrives during the
            // pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean dirtyFlag = this.mDirtyFlag;
        int loveWallSearchBarTextColor = 0;
        int loveWallSearchBarBackground = 0;
        int loveWallSearchBarCloseXIconColor = 0;
        // Mask 3 covers both bits. When selected is true, the text is white, the close tint white
        // and the background black; when it is false, these are black, black and white.
        if ((dirtyFlags & 3L) != 0L) {
            if ((dirtyFlags & 3L) != 0L) {
                if (dirtyFlag) {
                    dirtyFlags = dirtyFlags | 128L | 32L | 8L;
                } else {
                    dirtyFlags = dirtyFlags | 64L | 16L | 4L;
                }
            }

            if (dirtyFlag) {
                loveWallSearchBarTextColor = getColorFromResource(this.itemCountText, R.color.sl_white);
            } else {
                loveWallSearchBarTextColor = getColorFromResource(this.itemCountText, R.color.sl_black);
            }

            if (dirtyFlag) {
                loveWallSearchBarBackground = getColorFromResource(this.closeButton, R.color.sl_white);
            } else {
                loveWallSearchBarBackground = getColorFromResource(this.closeButton, R.color.sl_black);
            }

            if (dirtyFlag) {
                loveWallSearchBarCloseXIconColor = getColorFromResource(this.contentLayout, R.color.sl_black);
            } else {
                loveWallSearchBarCloseXIconColor = getColorFromResource(this.contentLayout, R.color.sl_white);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // setImageTintList exists only from API 21, so on older platforms the icon keeps its
            // own tint.
            if (getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(Converters.convertColorToColorStateList(loveWallSearchBarBackground));
            }

            this.itemCountText.setTextColor(loveWallSearchBarTextColor);
            // The color is wrapped as a drawable because the background adapter takes a Drawable.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(loveWallSearchBarCloseXIconColor));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bit 1; either bit triggers the same
            // recoloring.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private IsoSizesGuideBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // Casts each slot to the type the superclass constructor expects, so a layout with a
        // different view class at a slot fails here with ClassCastException.
        super(bindable, root, 0, (ImageButton) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[2], (View) bindings[4], (ConstraintLayout) bindings[0], (Toolbar) bindings[3]);
        // Clears the binding tags that mapBindings used to locate these three views.
        this.closeButton.setTag((Object) null);
        this.itemCountText.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        // Associates this binding with root so it can be looked up again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.settings_sizes_guide_info_divider, 4);
        viewsWithIds.put(R.id.iso_recycler_view, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // The unboxing cast throws if variable is null or not a Boolean.
            setSelected((boolean) variable);
        } else {
            // Any other ID is reported as not handled, and nothing changes.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
