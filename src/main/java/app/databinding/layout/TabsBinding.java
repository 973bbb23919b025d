/*
 * Binds a tabbed layout. The constructor maps the view tree into a four-slot array, passes the tab
 * strip, a plain view and the pager to the base class, tags the root with this binding and
 * schedules a rebind. With no bound variables, the dirty flag only records a pending rebind:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.rkandroidkke.fgkctsaio.R;

import androidx.databinding.DataBindingComponent;

public class TabsBinding extends TabsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns child ids to slots 1 to 3; slot 0 holds the root, matching the size 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.lz5, 1);
        sViewsWithIds.put(R.id.zw5, 2);
        sViewsWithIds.put(R.id.ilf, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[3], (android.view.View) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int id, Object variable, int variableId) {
        // Returning false means no field change ever triggers a rebind.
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
