/*
 * A data binding for the store profile section whose text colors follow a single loading flag. The
 * constructor maps the layout's tagged views into an array and passes them to the superclass, then
 * schedules a first full bind. setLoading or setVariable record the change in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those flags under the instance lock and
 * applies white or black text colors to the title, subtitle and button.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public class StoreProfileBinding extends LoadingSectionBinding {

  /**
   * Null because the layout has no included layouts to bind.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that have no binding expressions to their slots in the bindings array:
   * indexes 4 and 5, after the four tagged slots 0 to 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.store_profile_image, 4);
    sViewsWithIds.put(R.id.my_stylists_and_store_layout, 5);
  }

  /**
   * Bit 0x1 means loading changed and bit 0x2 means everything must be rebound. Any nonzero value
   * means bindings are pending.
   */
  private long mDirtyFlags;

  public StoreProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the bindings array size: slots 0 to 3 filled from tagged views, and 4 and 5 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private StoreProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (Button) bindings[3]
        , (CircleImageView) bindings[4]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    // Tags used to locate views during mapping are cleared so the views carry no leftover binding
    // tag.
    this.button.setTag(null);
    this.titleView.setTag(null);
    this.contentLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 with the full-rebind bit, so the first executeBindings applies
    // colors even if loading is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces rather than ORs, so a pending loading bit is folded into the full rebind, which
    // covers it anyway.
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
        // The bit is set under the same lock that executeBindings uses to read and clear flags. A
        // change made during a pass is either seen by it or kept for the next one.
        mDirtyFlags |= 0x1L;
    }
    // 1 is the same variable id that setVariable accepts, so observers and setVariable agree on
    // which property changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever forces a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed atomically. Work below runs outside the lock on the
        // snapshot. Example: flags 0x3 after invalidateAll plus setLoading become a local 0x3
        // while the shared value returns to 0.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean loading = this.loading;
    int subtitleViewTextColor = 0;
    int titleViewTextColor = 0;
    int buttonTextColor = 0;

    // Either a loading change or a full rebind makes the three colors depend on the current
    // loading value, which is read once above so all three agree.
    if ((dirtyFlags & 0x3L) != 0) {



            if (loading) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }


        // white text while loading, black otherwise
        subtitleViewTextColor = ((loading) ? (getColorFromResource(subtitleView, R.color.sl_white)) : (getColorFromResource(subtitleView, R.color.sl_black)));
        titleViewTextColor = ((loading) ? (getColorFromResource(titleView, R.color.sl_white)) : (getColorFromResource(titleView, R.color.sl_black)));
        buttonTextColor = ((loading) ? (getColorFromResource(button, R.color.sl_white)) : (getColorFromResource(button, R.color.sl_black)));
    }
    // Colors are applied only when computed. Otherwise they would be set to the default 0 values.
    if ((dirtyFlags & 0x3L) != 0) {

        this.button.setTextColor(buttonTextColor);
        this.titleView.setTextColor(titleViewTextColor);
        this.subtitleView.setTextColor(subtitleViewTextColor);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      // The Object is unboxed to boolean, so a null variable throws NullPointerException and a
      // non-Boolean throws ClassCastException.
      setLoading((boolean) variable);
    } else {
      // Unknown variable ids are ignored and reported by returning false.
      variableSet = false;
    }
    return variableSet;
  }
}
