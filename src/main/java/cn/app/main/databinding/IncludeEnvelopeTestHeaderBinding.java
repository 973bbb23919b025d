/*
 * Binds the include_envelope_test_header layout: its title and description text views are found by
 * id once, in the constructor, and the binding has no variables or observed fields. The dirty flag
 * starts with all bits set (-1), becomes 1 when the constructor calls invalidateAll, and drops to
 * 0 in executeBindings. So hasPendingBindings is true from construction until the first rebind
 * pass.
 */
package cn.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.app.main.R;

/** Binding of the layout include_envelope_test_header: holds its views by id. */
public class IncludeEnvelopeTestHeaderBinding extends ViewDataBinding {

  public final TextView tvTitle;

  public final TextView tvDesc;

  /**
   * Read and written only under this binding's lock; nonzero means a rebind is still pending.
   */
  private long mDirtyFlags = -1L;

  public IncludeEnvelopeTestHeaderBinding(Object bindingComponent, View root) {
    // The 0 is the count of local observable fields, which is why onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvDesc = root.findViewById(R.id.tv_desc);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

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

  public static IncludeEnvelopeTestHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against root so the view gets layout params from it, but attaches by hand; root must
   * be non-null when attachToRoot is true, since addView is called on it.
   */
  public static IncludeEnvelopeTestHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.include_envelope_test_header, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new IncludeEnvelopeTestHeaderBinding(null, view);
  }

  public static IncludeEnvelopeTestHeaderBinding bind(View view) {
    return new IncludeEnvelopeTestHeaderBinding(null, view);
  }
}
