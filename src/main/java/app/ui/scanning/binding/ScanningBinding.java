/*
 * Binds the scanning screen layout, with the included header as its only bound content. A static
 * table maps view ids to array slots, the public constructor maps the inflated tree once, and the
 * private one casts each slot into a base field. One dirtyFlags mask, guarded by
 * synchronized(this), tracks pending work: invalidateAll sets it, a header change ORs in bit 0,
 * and executeBindings clears it before rebinding the header. Lifecycle, invalidation and pending
 * checks are forwarded to the header.
 */
package app.ui.scanning.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.baselib.view.selector.SelectorImageView;

import app.core.lifecycle2.header.HeaderBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ScanningBinding extends ScanningBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Thirteen slots: slot 0 is the root, slot 1 the included header, and slots 2 to 12 the id
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Declares the one include under root position 0, filling slot 1 from the header layout.
        sIncludes.setIncludes(0, new String[]{oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{-103, -23, -116, -30, -67, -44, -70, -39, -75, -64, -92, -63, -98, -10, -109, -14, -106, -13, -127}, 246)}, new int[]{1}, new int[]{app.core.lifecycle2.PagedDialog.open_include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.bg_header, 2);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.title_setting_iv, 3);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.title_remind_iv, 4);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.content_layout, 5);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.content_iv, 6);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.scanning_layout, 7);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.scanning_size_tv, 8);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.scanning_unit_tv, 9);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.scan_normal_iv, 10);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.scanning_desc_tv, 11);
        sViewsWithIds.put(app.core.ui.scanning.ViewIds.content_smart_btn_nor, 12);
    }

    /**
     * Starts with all bits set, so a new binding reports pending work even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    public ScanningBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the root once and returns an array indexed by the slot numbers above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the inflated layout
    private ScanningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // One local field is declared, and the header is the only one; it is id 0 in onFieldChange.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (LottieAnimationView) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[12], (ConstraintLayout) bindings[0], (ImageView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (HeaderBinding) bindings[1], (SelectorImageView) bindings[4], (SelectorImageView) bindings[3]);
        // Clears the root view's tag once mapping has located it.
        this.rootLayout.setTag(null);
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        // Attaches this binding to the root view so it can be found from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Cleared before the header rebinds, so a change arriving during that work sets a bit
            // again and is not lost.
            dirtyFlags = 0L;
        }
        executeBindingsOn(this.headerBinding);
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L){return true;}
        }
        // Pending work in the header counts as pending for this binding too.
        if ( this.headerBinding.hasPendingBindings() ) {return true;}
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its observers follow this screen's lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Example: after this call the mask is 2, a header change makes it 3, and the next
            // executeBindings resets it to 0.
            dirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                // Returning true tells data binding that a rebind is needed; any other local field
                // id yields false.
                return onFieldChangeHeaderBinding((HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeHeaderBinding(HeaderBinding HeaderBinding, int fieldId)
    {
        // Only field id 0 from the header marks this binding dirty; other ids are ignored.
        if (fieldId == 0)
        {
            // Marks the included header as changed
            synchronized (this)
            {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }



}
