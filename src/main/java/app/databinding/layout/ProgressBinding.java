package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.rkandroidkke.fgkctsaio.R;

import oOOO0O0.oOo0oooo.o00ooO00_2;

public class ProgressBinding extends ProgressBindingBase  {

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

    public ProgressBinding(o00ooO00_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.oo000oo0(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProgressBinding(o00ooO00_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ProgressBar) bindings[1], (android.widget.TextView) bindings[2]);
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
