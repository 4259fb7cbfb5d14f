/*
 * Recolours the sizes settings screen's texts, container background and progress spinner according
 * to one boolean, guideVisible. The constructor maps the inflated tree into a 19-slot array,
 * passes the slots to the superclass and clears the binding tags. It then schedules a full rebind.
 * setGuideVisible and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under a lock, and when either bit was set it applies white
 * texts on a black container or the reverse. dirtyFlags is the state shared by the setters,
 * hasPendingBindings and executeBindings.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.galvenex.R;

public class SettingsSizesBinding extends FragmentSettingsUpdateUserSizeGuideBinding  {

    /**
     * No included layouts are described to mapBindings; the toolbar is found through sViewsWithIds
     * and bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 18 of the bindings array; slots 0 to 7 are the views mapBindings
     * locates by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, the root FrameLayout.
     */
    @NonNull
    private final FrameLayout rootFrame;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.divider_left, 10);
        sViewsWithIds.put(R.id.settings_guide_guideline, 11);
        sViewsWithIds.put(R.id.divider_top, 12);
        sViewsWithIds.put(R.id.divider_bottom, 13);
        sViewsWithIds.put(R.id.iso_layout, 14);
        sViewsWithIds.put(R.id.divider_center, 15);
        sViewsWithIds.put(R.id.look_more_sizes_landing_item_forward_image_view2, 16);
        sViewsWithIds.put(R.id.divider_right, 17);
        sViewsWithIds.put(R.id.settings_sizes_landing_guide_recycler_view, 18);
    }

    public SettingsSizesBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count, one for each index from 0 to 18 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SettingsSizesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the superclass field type it fills; the toolbar in slot 8 is
        // wrapped by ToolbarBinding.bind only when its view was found, and null is passed
        // otherwise.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , bindings[8] != null ? ToolbarBinding.bind((android.view.View) bindings[8]) : null
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the eight tag-mapped views (slots 0 to 7) after mapping; setRootTag
        // then associates the root view with this binding.
        this.rootFrame.setTag(null);
        this.priceText.setTag(null);
        this.contentContainer.setTag(null);
        this.headerText.setTag(null);
        this.subtitle.setTag(null);
        this.progressBar.setTag(null);
        this.tvPrice.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply colours even if setGuideVisible is never called.
        this.invalidateAll();
    }
    /**
     * Bit 0x1 marks a guideVisible change and bit 0x2 a full invalidation; the initial -1 is
     * overwritten by the constructor's invalidateAll call, which runs after this initializer.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-invalidate
            // bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending work, e.g. 0x1 after setGuideVisible, until
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setGuideVisible(boolean GuideVisible) {
        // The value goes into dirtyFlag, which executeBindings reads as guideVisible; bit 0x1 then
        // marks it as changed.
        this.dirtyFlag = GuideVisible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses property id 4, the same id that setVariable accepts, and notifies observers before
        // the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean guideVisible = this.dirtyFlag;
        int progressBarTint = 0;
        int containerBackgroundColor = 0;
        int noteTextColor = 0;
        int descriptionTextColor = 0;
        int infoTextColor = 0;
        int subtitleTextColor = 0;
        int titleTextColor = 0;

        // Mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and after
        // setGuideVisible they include 0x1; in either case all colours are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if(guideVisible) {
                        dirtyFlags |= 0xaaa8L;
                } else {
                        dirtyFlags |= 0x5554L;
                }
            }

            // Each colour is resolved against the view it will be applied to; with guideVisible
            // true the spinner becomes white, and with false it becomes black.
            progressBarTint = guideVisible ? ViewDataBinding.getColorFromResource(this.progressBar, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.progressBar, R.color.sl_black);
            // The container takes the opposite color of the texts
            containerBackgroundColor = guideVisible ? ViewDataBinding.getColorFromResource(this.contentContainer, R.color.sl_black) : ViewDataBinding.getColorFromResource(this.contentContainer, R.color.sl_white);
            noteTextColor = guideVisible ? ViewDataBinding.getColorFromResource(this.priceText, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.priceText, R.color.sl_black);
            descriptionTextColor = guideVisible ? ViewDataBinding.getColorFromResource(this.descriptionText, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.descriptionText, R.color.sl_black);
            infoTextColor = guideVisible ? ViewDataBinding.getColorFromResource(this.tvPrice, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.tvPrice, R.color.sl_black);
            subtitleTextColor = guideVisible ? ViewDataBinding.getColorFromResource(this.subtitle, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.subtitle, R.color.sl_black);
            titleTextColor = guideVisible ? ViewDataBinding.getColorFromResource(this.headerText, R.color.sl_white) : ViewDataBinding.getColorFromResource(this.headerText, R.color.sl_black);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.priceText.setTextColor(noteTextColor);
            // The container colour is converted to a drawable because it is set as a background,
            // not as a text colour.
            ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(containerBackgroundColor));
            this.headerText.setTextColor(titleTextColor);
            this.subtitle.setTextColor(subtitleTextColor);
            this.tvPrice.setTextColor(infoTextColor);
            this.descriptionText.setTextColor(descriptionTextColor);
            // setIndeterminateTintList exists only from API 21, so on older devices the spinner
            // keeps its default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(progressBarTint));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is recognised, and its value is unboxed to boolean: null throws
        // NullPointerException and a non-Boolean throws ClassCastException. Any other id returns
        // false without a change.
        if (4 == variableId) {
            setGuideVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
