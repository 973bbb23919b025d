package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.rkandroidkke.fgkctsaio.R;

import oOOO0O0.oOo0oooo.o00ooO00_2;

public class TabsBinding extends TabsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lz5, 1);
        sViewsWithIds.put(R.id.zw5, 2);
        sViewsWithIds.put(R.id.ilf, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TabsBinding(o00ooO00_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.oo000oo0(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabsBinding(o00ooO00_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[3], (android.view.View) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(oOOO0O0.oOo0oooo.oo0o0oo0.oO0oOo00.dataBinding, this);
        oo00oOOO();
    }

    @Override
    public boolean oooOO0o0(int id, Object variable, int variableId) {
        return false;
    }

    @Override
    public void o0O0o00O() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean oOO0O0Oo() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void oo00oOOO() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        Oo00oO();
    }
}
