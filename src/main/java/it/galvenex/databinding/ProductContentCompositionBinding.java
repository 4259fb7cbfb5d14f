/*
 * Data-binding class for a layout with a dot image and a name text under a ConstraintLayout root.
 * It has no variables or expressions, so its only state is a dirty flag. The constructor maps the
 * view tree into an array, passes the two children to the superclass and invalidates.
 * executeBindings then just clears the flag.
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

import it.galvenex.R;

public class ProductContentCompositionBinding extends ProductDetailRowDetailsCompositionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child's view id to its slot in the array from mapBindings. Slot 0 is the root, which
   * is why the constructor asks for 3 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();


  @NonNull
  private final ConstraintLayout root;

  /**
   * -1 sets every bit, so the binding counts as pending from construction until executeBindings
   * first runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.productContentCompositionDot, 1);
    sViewsWithIds.put(R.id.product_content_name, 2);
  }

  public ProductContentCompositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProductContentCompositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields. None are observed, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
    , (ImageView) bindings[1]
    , (TextView) bindings[2]
    );
    this.root = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit and schedules a rebind. hasPendingBindings reports true until
        // executeBindings resets the flags to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
