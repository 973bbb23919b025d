/*
 * Binds the junk container layout. The constructor looks up its nine views by id into final
 * fields, and each static inflate and bind entry point ends in that constructor. There are no
 * variables or observed fields, so a bind pass does nothing but clear the dirty flag.
 */
package app.clean.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.cleanup.R;

/** Binding of the layout cleanup_tx_junk_container: holds its views by id. */
public class CleanupTxJunkContainerBinding extends ViewDataBinding {

  public final View arrowView;

  public final RecyclerView classifyList;

  public final RecyclerView detailList;

  public final FrameLayout expandLayout;

  public final TextView cleanButton;

  public final LinearLayout container;

  public final View placeholder;

  public final TextView pageIndicator;

  public final TextView summary;

  /**
   * Starts at -1 and is set to 1 by invalidateAll in the constructor. Any nonzero value keeps
   * hasPendingBindings true until executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public CleanupTxJunkContainerBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.arrowView = root.findViewById(R.id.arrow_view);
    this.classifyList = root.findViewById(R.id.classify_list);
    this.detailList = root.findViewById(R.id.detail_list);
    this.expandLayout = root.findViewById(R.id.expand_layout);
    this.cleanButton = root.findViewById(R.id.clean_button);
    this.container = root.findViewById(R.id.container);
    this.placeholder = root.findViewById(R.id.placeholder);
    this.pageIndicator = root.findViewById(R.id.page_indicator);
    this.summary = root.findViewById(R.id.summary);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is handled, so every call returns false.
    return false;
  }

  @Override
  public void invalidateAll() {
    // The flag is guarded by this binding's lock, so a change made on another thread is seen by
    // hasPendingBindings.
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
    // No field is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static CleanupTxJunkContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupTxJunkContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot, the view is added to root after inflating, so root must then be non-null.
    View view = inflater.inflate(R.layout.cleanup_tx_junk_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupTxJunkContainerBinding(null, view);
  }

  public static CleanupTxJunkContainerBinding bind(View view) {
    return new CleanupTxJunkContainerBinding(null, view);
  }
}
