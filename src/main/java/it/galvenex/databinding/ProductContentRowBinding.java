/*
 * Connects the product-content row layout to the data-binding runtime. The constructor uses
 * mapBindings to collect the root and the two text views into numbered slots, and passes the text
 * views to the superclass. This class has no variables and observes no fields, so a binding pass
 * only clears the dirty flags without changing any view. dirtyFlags, guarded by the binding's own
 * monitor, records whether a pass is still pending.
 */
package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class ProductContentRowBinding extends ProductDetailRowContentBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array mapBindings returns: slot 0 is the root,
   * product_content_name is slot 1 and product_content_value is slot 2, so the array has 3
   * entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.product_content_name, 1);
    sViewsWithIds.put(R.id.product_content_value, 2);
  }
  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout root;

  public ProductContentRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is given 3 as the slot count, which matches the highest index in sViewsWithIds
    // plus the root's slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProductContentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    this.root = (ConstraintLayout) bindings[0];
    // The root's tag is cleared; setRootTag then records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single flag bit and then asks the runtime for a rebind. The flag is written under
      // the lock, so another thread reading it through hasPendingBindings sees a consistent value.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole binding pass, because this class has no expressions to
      // evaluate.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the superclass receives 0 from this constructor, and no observable fields are
    // registered.
    return false;
  }
}
