/*
 * Binds the cleanupx_fragment_tools layout: its recycler view is found by id, and a nested
 * HeaderBinding is built from the toolbar_container view, both in the constructor. No variable or
 * observed field is taken. The dirty flag, set to 1 by invalidateAll, is the only state a rebind
 * pass changes.
 */
package com.app.sceneslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.lifecycle2.header.HeaderBinding;

import com.app.sceneslib.R;

/** Binding of the layout cleanupx_fragment_tools: holds its views by id. */
public class CleanupxFragmentToolsBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final HeaderBinding toolbarContainer;

  private long mDirtyFlags = -1L;

  public CleanupxFragmentToolsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    // Bound before invalidateAll runs, so both fields are assigned by the time the first rebind is
    // requested.
    this.toolbarContainer = HeaderBinding.bind(root.findViewById(R.id.toolbar_container));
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

  /**
   * Clears only this binding's own flag; nothing is done to the nested toolbar binding.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Gives a detached view with no parent, so the root view's layout_ attributes are not applied.
   */
  public static CleanupxFragmentToolsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupxFragmentToolsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_fragment_tools, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupxFragmentToolsBinding(null, view);
  }

  public static CleanupxFragmentToolsBinding bind(View view) {
    return new CleanupxFragmentToolsBinding(null, view);
  }
}
