/*
 * Binds the scenes_fragment_envelope_test layout: five views are found by id, and two nested
 * bindings are built from the include roots layout_header and layout_toolbar, all once in the
 * constructor. The header include is wrapped by IncludeEnvelopeTestHeaderBinding.bind, which looks
 * up its title and description inside that view. The binding has no variables or observed fields.
 * Its dirty flag goes from -1 to 1 at construction and to 0 in executeBindings.
 */
package com.app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.lifecycle2.header.HeaderBinding;
import cn.app.main.databinding.IncludeEnvelopeTestHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.app.scenes.R;

/** Binding of the layout scenes_fragment_envelope_test: holds its views by id. */
public class ScenesFragmentEnvelopeTestBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final TextView tvProgress;

  public final LottieAnimationView ivLoading;

  public final TextView tvTip;

  public final IncludeEnvelopeTestHeaderBinding layoutHeader;

  public final HeaderBinding layoutToolbar;

  public final TextView tvStatus;

  private long mDirtyFlags = -1L;

  public ScenesFragmentEnvelopeTestBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.tvProgress = root.findViewById(R.id.tv_progress);
    this.ivLoading = root.findViewById(R.id.iv_loading);
    this.tvTip = root.findViewById(R.id.tv_tip);
    // The layout must hold a view with id layout_header: the nested constructor calls findViewById
    // on the view it is given, and that nested binding runs its own invalidateAll.
    this.layoutHeader = IncludeEnvelopeTestHeaderBinding.bind(root.findViewById(R.id.layout_header));
    // HeaderBinding.bind is handed the view with id layout_toolbar.
    this.layoutToolbar = HeaderBinding.bind(root.findViewById(R.id.layout_toolbar));
    this.tvStatus = root.findViewById(R.id.tv_status);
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
   * Clears only this binding's flag; the nested header binding keeps its own flag and is not
   * rebound from here.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static ScenesFragmentEnvelopeTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root is used for layout params; the view is attached only when attachToRoot is true, which
   * requires a non-null root.
   */
  public static ScenesFragmentEnvelopeTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_envelope_test, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesFragmentEnvelopeTestBinding(null, view);
  }

  public static ScenesFragmentEnvelopeTestBinding bind(View view) {
    return new ScenesFragmentEnvelopeTestBinding(null, view);
  }
}
