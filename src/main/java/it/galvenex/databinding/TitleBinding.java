package it.galvenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public class TitleBinding extends BaseTitleBinding {
    private static final ViewDataBinding.i sIncludes = null;
    /**
     * Maps R.id.title to slot 1 of the bindings array. Slot 0 is the root, so the array size
     * passed below is 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    private final ConstraintLayout rootLayout;

    public TitleBinding(androidx.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        B(root);
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // After construction only 0x2 stays pending. q() reports true until h() clears the
                // flags.
                mDirtyFlags = 0x2L;
        }
        y();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
