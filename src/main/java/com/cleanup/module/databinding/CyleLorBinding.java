/*
 * Binds the cleanup_activity_media_clean layout: a nested HeaderBinding built from the
 * toolbar_layout view, an action view and a frame container, all found in the constructor. The
 * binding accepts no variables and observes no fields. Its dirty flag is set to 1 by invalidateAll
 * and cleared by executeBindings.
 */
package com.cleanup.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;

import com.cleanup.module.R;

/** Binding of the layout cleanup_activity_media_clean: holds its views by id. */
public class CyleLorBinding extends ViewDataBinding {

  public final HeaderBinding toolbarLayout;

  public final View actionView;

  public final FrameLayout container;

  private long mDirtyFlags = -1L;

  public CyleLorBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // HeaderBinding.bind is handed the view with id toolbar_layout; its result is kept, not
    // rebuilt on rebind.
    this.toolbarLayout = HeaderBinding.bind(root.findViewById(R.id.toolbar_layout));
    this.actionView = root.findViewById(R.id.action_view);
    this.container = root.findViewById(R.id.container);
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
    // Nonzero from construction until executeBindings first runs; read under the lock that guards
    // each write.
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

  public static CyleLorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to root only when attachToRoot is true, which needs a non-null root;
   * otherwise it comes back detached.
   */
  public static CyleLorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_activity_media_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CyleLorBinding(null, view);
  }

  public static CyleLorBinding bind(View view) {
    return new CyleLorBinding(null, view);
  }
}
