/*
 * Holds a small tile's title, description, icon and call-to-action text, found by id at
 * construction. Callers fill these views directly, since the binding sets no values.
 */
package app.ads.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout mini_tile: holds its views by id. */
public class MiniTileBinding extends ViewDataBinding {

  public final TextView title;

  public final TextView desc;

  public final ImageView icon;

  public final TextView callToAction;

  private long mDirtyFlags = -1L;

  public MiniTileBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.title = root.findViewById(R.id.title);
    this.desc = root.findViewById(R.id.desc);
    this.icon = root.findViewById(R.id.icon);
    this.callToAction = root.findViewById(R.id.call_to_action);
    // invalidateAll sets the flag to 1 and asks for a rebind. That rebind only runs
    // executeBindings, which resets the flag to 0 and leaves the views untouched.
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

  public static MiniTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate forms end here. The one-argument form passes a null root and false, so it never
   * reaches addView.
   */
  public static MiniTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mini_tile, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MiniTileBinding(null, view);
  }

  public static MiniTileBinding bind(View view) {
    return new MiniTileBinding(null, view);
  }
}
