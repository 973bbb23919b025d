/*
 * Concrete binding for the container layout. It maps the view tree into an array once, gives the
 * container and root to the base class, and tracks pending work with a dirty-flag word guarded by
 * the instance lock. No variables are bound, so executing bindings only clears that flag.
 */
package app.ad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.net.setup.R;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class AdContainerBindingImpl extends AdContainerBindingBase {

    /**
     * Assigns each view with an id its slot in the mapped array: the container gets slot 1, and
     * the root is read from slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout,1);
    }

    /**
     * The value -1 sets every bit, so a new binding reports pending work until executeBindings
     * clears it.
     */
    public long mDirtyFlags=-1L;

    public AdContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 2 covers slot 0, the root, and slot 1, the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    // Receives the views mapped once by the public constructor.
    private AdContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(FrameLayout) bindings[1]
            ,(ConstraintLayout) bindings[0]
            );
        rootLayout.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, so the binding can
        // be found from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags=1L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags!=0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags=0;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // No local fields are observed, so every change notification is reported as not handled.
        switch(localFieldId) {
        default: return false;
        }
    }
}
