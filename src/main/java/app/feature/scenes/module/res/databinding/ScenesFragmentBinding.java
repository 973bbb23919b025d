/*
 * Exposes the ad container, confirm button, title and description texts and recycler view of the
 * layout scenes_fragment, each found by id in the constructor. It binds no variables:
 * invalidateAll marks the single dirty bit and requests a rebind, and executeBindings just clears
 * it, so hasPendingBindings is true only between the two.
 */
package app.feature.scenes.module.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

/** Binding of the layout scenes_fragment: holds its views by id. */
public class ScenesFragmentBinding extends ViewDataBinding {

  public final FrameLayout adContainer;

  public final TextView confirmButton;

  public final TextView titleView;

  public final TextView descView;

  public final RecyclerView recyclerView;

  private long mDirtyFlags = -1L;

  /**
   * findViewById returns null for any id the inflated layout lacks, and the matching field then
   * stays null.
   */
  public ScenesFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.adContainer = root.findViewById(R.id.ad_container);
    this.confirmButton = root.findViewById(R.id.confirm_button);
    this.titleView = root.findViewById(R.id.title_view);
    this.descView = root.findViewById(R.id.desc_view);
    this.recyclerView = root.findViewById(R.id.recycler_view);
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

  public static ScenesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated without attaching, and addView runs only when asked, so a null
   * root needs attachToRoot false.
   */
  public static ScenesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesFragmentBinding(null, view);
  }

  /**
   * Wraps an already inflated view, with no parent or attach step.
   */
  public static ScenesFragmentBinding bind(View view) {
    return new ScenesFragmentBinding(null, view);
  }
}
