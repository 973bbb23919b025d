// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which is not served: the base of the
// generated binding classes. It maps the views of an inflated layout, keeps the binding on its root view, tracks the
// lifecycle owner and re-runs executeBindings on the main thread when a binding asks for it or a watched value changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Object[] mLocalFieldObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** The binding that includes this one; it runs the bindings of both. */
    public ViewDataBinding mContainingBinding;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs at once even when the root is detached from its window. The library, on
            // API 19 and up, waits for the root to be attached again before it runs the pending
            // bindings.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new Object[localFieldCount];
        if (root != null) {
            root.setTag(R.id.dataBinding, this);
        }
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        // Unlike the library, this adds no observer to the owner's lifecycle, so pending bindings
        // do not run when the owner starts. Only the LiveData listeners move to the new owner.
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            if (mLocalFieldObservers[i] instanceof LiveDataListener) {
                ((LiveDataListener) mLocalFieldObservers[i]).setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Sets a layout variable; bindings with variables override it. */
    public boolean setVariable(int variableId, Object value) {
        // The library declares this, invalidateAll, hasPendingBindings, executeBindings and
        // onFieldChange abstract. The stub defaults do nothing or give false, so a binding that
        // leaves hasPendingBindings false never runs executeBindings.
        return false;
    }

    /** Sets all the flags so that every binding expression runs again. */
    public void invalidateAll() {
        requestRebind();
    }

    public boolean hasPendingBindings() {
        return false;
    }

    /** Runs the binding expressions whose flags are set. */
    protected void executeBindings() {
    }

    /** Called when a watched value of local field localFieldId changes; true when it needs a rebind. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    /** Runs an included binding's pending bindings as part of its container's. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // The library drops the request when a lifecycle owner is set but not at least STARTED,
        // while this stub schedules it in any state. The stub also posts to a main-looper Handler
        // where the library uses a Choreographer frame callback when it is available.
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Drops the watched values; the binding no longer reacts to their changes. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    protected boolean unregisterFrom(int localFieldId) {
        Object listener = mLocalFieldObservers[localFieldId];
        mLocalFieldObservers[localFieldId] = null;
        if (listener instanceof LiveDataListener) {
            ((LiveDataListener) listener).remove();
            return true;
        }
        if (listener instanceof PropertyListener) {
            ((PropertyListener) listener).remove();
            return true;
        }
        return false;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Object old = mLocalFieldObservers[localFieldId];
        if (old instanceof PropertyListener && ((PropertyListener) old).target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            PropertyListener listener = new PropertyListener(localFieldId, observable);
            mLocalFieldObservers[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        Object old = mLocalFieldObservers[localFieldId];
        if (old instanceof LiveDataListener && ((LiveDataListener) old).target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            LiveDataListener listener = new LiveDataListener(localFieldId, observable);
            mLocalFieldObservers[localFieldId] = listener;
            listener.setLifecycleOwner(mLifecycleOwner);
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // The library ignores changes that arrive while it is registering a LiveData observer,
        // such as the current value LiveData delivers on observe. Here each one goes to
        // onFieldChange.
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private final class PropertyListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        PropertyListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }

        void remove() {
            target.removeOnPropertyChangedCallback(this);
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        private LifecycleOwner owner;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (owner != null) {
                target.removeObserver(this);
            }
            owner = lifecycleOwner;
            if (lifecycleOwner != null) {
                ((LiveData<Object>) target).observe(lifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }

        void remove() {
            target.removeObserver(this);
        }
    }

    /** The binding kept on a root view, or null. */
    public static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the views of the layout under root into an array: the root at 0, each view whose id viewsWithIds
     * lists at its index, each view tagged "binding_N" at N, and the binding of each included layout at the index
     * that includes gives it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            // The root always takes slot 0 here. The library takes the slot from the root's
            // "layout/<name>_N" tag, so each root of a multi-root layout gets its own slot, while
            // here only the first root is kept.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = parseIndex((String) tag);
        }
        boolean isBound = false;
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int idIndex = viewsWithIds.get(id, -1);
                if (idIndex >= 0 && idIndex < bindings.length && bindings[idIndex] == null) {
                    bindings[idIndex] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includesAt = isBound ? index : -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includes == null || includesAt < 0 ? -1 : includes.find(includesAt, child);
            if (include >= 0) {
                int slot = includes.indexes[includesAt][include];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[includesAt][include]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag) {
        try {
            return Integer.parseInt(tag.substring("binding_".length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included under the view at each binding index. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        // An included layout's root carries the tag "layout/<name>_0"; <name> is the layout's name as listed or as
        // its resource entry name.
        int find(int index, View child) {
            if (layouts[index] == null || !(child.getTag() instanceof String)) {
                return -1;
            }
            String tag = (String) child.getTag();
            for (int k = 0; k < layouts[index].length; k++) {
                if (matches(tag, layouts[index][k])) {
                    return k;
                }
                try {
                    if (matches(tag, child.getResources().getResourceEntryName(layoutIds[index][k]))) {
                        return k;
                    }
                } catch (RuntimeException notFound) {
                    // no such resource: only the listed name can match
                }
            }
            return -1;
        }

        private static boolean matches(String tag, String name) {
            return name != null && (tag.equals(name) || tag.equals("layout/" + name + "_0"));
        }
    }
}
