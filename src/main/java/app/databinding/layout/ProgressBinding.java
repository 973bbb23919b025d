/*
 * Binds a progress layout. The constructor maps the inflated view tree into a six-slot array,
 * hands the child views to the base class, tags the root with this binding and schedules a first
 * rebind. No variables are bound, so the dirty flag only records a pending rebind: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.rkandroidkke.fgkctsaio.R;

import androidx.databinding.DataBindingComponent;

public class ProgressBinding extends ProgressBindingBase  {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 holds the root, so ids
     * take slots 1 to 5, matching the size 6 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zco, 1);
        sViewsWithIds.put(R.id.l6f, 2);
        sViewsWithIds.put(R.id.uv9, 3);
        sViewsWithIds.put(R.id.wiq, 4);
        sViewsWithIds.put(R.id.muc, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order, so slot 1 becomes the progress bar and slot 5 the first
        // text view. The zero means no observable fields are tracked.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ProgressBar) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int id, Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
