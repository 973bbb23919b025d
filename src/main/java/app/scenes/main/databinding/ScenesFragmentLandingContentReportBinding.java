/*
 * Holds the report landing layout's text view by id and runs the data binding cycle with nothing
 * to bind: the constructor marks the binding dirty and asks for a rebind, and executeBindings only
 * clears that mark. Each inflate and bind factory ends in the same constructor, with no binding
 * component.
 */
package app.scenes.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.main.R;

/** Binding of the layout scenes_fragment_landing_content_report: holds its views by id. */
public class ScenesFragmentLandingContentReportBinding extends ViewDataBinding {

  public final TextView reportText;

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it to
   * 0x1 and the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ScenesFragmentLandingContentReportBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.reportText = root.findViewById(R.id.report_text);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused.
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

  public static ScenesFragmentLandingContentReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScenesFragmentLandingContentReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so that the view is added to the root only when the caller asks for it.
    View view = inflater.inflate(R.layout.scenes_fragment_landing_content_report, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesFragmentLandingContentReportBinding(null, view);
  }

  public static ScenesFragmentLandingContentReportBinding bind(View view) {
    return new ScenesFragmentLandingContentReportBinding(null, view);
  }
}
