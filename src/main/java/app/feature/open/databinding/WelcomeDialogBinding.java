/*
 * Holds the two buttons, the hint text and the permission list of the layout welcome_dialog,
 * looked up by id when built. setWelcome stores any object for getWelcome to return and schedules
 * a rebind. executeBindings reads no field and only clears the dirty flags, so no view changes
 * through binding; the views are reached through the public fields instead.
 */
package app.feature.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.open.R;

/** Binding of the layout welcome_dialog: holds its views by id. */
public class WelcomeDialogBinding extends ViewDataBinding {

  public final TextView btnPositive;

  public final TextView btnNegative;

  public final TextView tvHint;

  public final RecyclerView rvPermissions;

  protected Object mWelcome;

  private long mDirtyFlags = -1L;

  public WelcomeDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.btnPositive = root.findViewById(R.id.btn_positive);
    this.btnNegative = root.findViewById(R.id.btn_negative);
    this.tvHint = root.findViewById(R.id.tv_hint);
    this.rvPermissions = root.findViewById(R.id.rv_permissions);
    invalidateAll();
  }

  /**
   * The value is kept as Object with no type check, and getWelcome hands back the same reference.
   */
  public void setWelcome(Object welcome) {
    this.mWelcome = welcome;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public Object getWelcome() {
    return mWelcome;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Because every id is rejected, generic binding code cannot set the welcome value; only
    // setWelcome can.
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

  public static WelcomeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot true with a null root makes addView throw a NullPointerException.
   */
  public static WelcomeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.welcome_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new WelcomeDialogBinding(null, view);
  }

  public static WelcomeDialogBinding bind(View view) {
    return new WelcomeDialogBinding(null, view);
  }
}
