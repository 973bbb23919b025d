/*
 * Wraps an inflated nf_fragment_scenes_pre view whose root is itself the ConstraintLayout, plus
 * its image, title, subtitle and action button found by id. With no variables or observed fields,
 * the rebind pass only resets the dirty flag that the constructor set.
 */
package app.ad.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ad.feed.R;

/** Binding of the layout nf_fragment_scenes_pre: holds its views by id. */
public class NfFragmentScenesPreBinding extends ViewDataBinding {

  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView actionButton;

  /**
   * Guarded by the binding's lock. A nonzero value means a rebind is pending, which is what
   * hasPendingBindings reports.
   */
  private long mDirtyFlags = -1L;

  public NfFragmentScenesPreBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Casts the root instead of searching for it, so the layout's top element must be a
    // ConstraintLayout. Any other root type throws ClassCastException here, including when called
    // through bind.
    this.constraintLayout = (ConstraintLayout) root;
    this.imageView = root.findViewById(R.id.image_view);
    this.titleView = root.findViewById(R.id.title_view);
    this.subtitleView = root.findViewById(R.id.subtitle_view);
    this.actionButton = root.findViewById(R.id.action_button);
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

  public static NfFragmentScenesPreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root, when given, only supplies layout params during inflation. The view joins it only if
   * attachToRoot is set.
   */
  public static NfFragmentScenesPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nf_fragment_scenes_pre, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NfFragmentScenesPreBinding(null, view);
  }

  public static NfFragmentScenesPreBinding bind(View view) {
    return new NfFragmentScenesPreBinding(null, view);
  }
}
