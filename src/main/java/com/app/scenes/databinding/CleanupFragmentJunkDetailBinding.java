/*
 * Binds the cleanup_fragment_junk_detail layout, holding its recycler view and clean button found
 * by id at construction. It accepts no variables and observes no fields, so nothing is set from
 * data. The dirty flag only marks whether the rebind pass that invalidateAll requests has run.
 */
package com.app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.scenes.R;

/** Binding of the layout cleanup_fragment_junk_detail: holds its views by id. */
public class CleanupFragmentJunkDetailBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final TextView cleanButton;

  private long mDirtyFlags = -1L;

  public CleanupFragmentJunkDetailBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Looked up under the root passed in, whether that root came from inflate or from bind.
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.cleanButton = root.findViewById(R.id.clean_button);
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
   * Does nothing but reset the flag to 0, since no view is set from data; this ends the pending
   * state that invalidateAll began.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static CleanupFragmentJunkDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and adds the view itself when attachToRoot is true, so root
   * must then be non-null.
   */
  public static CleanupFragmentJunkDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_fragment_junk_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupFragmentJunkDetailBinding(null, view);
  }

  public static CleanupFragmentJunkDetailBinding bind(View view) {
    return new CleanupFragmentJunkDetailBinding(null, view);
  }
}
