/*
 * Wraps a scenes_fragment_landing_header_envelope view and exposes its single RecyclerView, found
 * by id in the constructor. Nothing is bound through data binding: setVariable and onFieldChange
 * always return false. The dirty flag exists only so hasPendingBindings reports a rebind between
 * invalidateAll and executeBindings.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scenes.R;

/** Binding of the layout scenes_fragment_landing_header_envelope: holds its views by id. */
public class EnvelopeHeaderBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  private long mDirtyFlags = -1L;

  public EnvelopeHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Sets the flag to 1 under the lock, so hasPendingBindings answers true, then asks the base
   * class to rebind. That rebind later runs executeBindings, which sets the flag back to 0.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static EnvelopeHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnvelopeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_landing_header_envelope, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new EnvelopeHeaderBinding(null, view);
  }

  public static EnvelopeHeaderBinding bind(View view) {
    return new EnvelopeHeaderBinding(null, view);
  }
}
