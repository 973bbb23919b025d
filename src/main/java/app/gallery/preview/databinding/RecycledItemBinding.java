/*
 * Binds one recycle bin row: a check container with its check icon, a size text, a thumbnail and a
 * type icon, found by id when the binding is created. The static factories and the public
 * constructor all lead to the same lookup. invalidateAll then flags the binding for a rebind, and
 * that rebind only resets the dirty flag.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_item_recycled: holds its views by id. */
public class RecycledItemBinding extends ViewDataBinding {

  /**
   * The check container and the check icon inside it are separate fields, typed FrameLayout and
   * ImageView, so each can be reached on its own.
   */
  public final FrameLayout checkLayout;

  public final ImageView ivCheck;

  public final TextView tvSize;

  public final ImageView ivThumb;

  public final ImageView ivTypeIcon;

  private long mDirtyFlags = -1L;

  public RecycledItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.checkLayout = root.findViewById(R.id.check_layout);
    this.ivCheck = root.findViewById(R.id.iv_check);
    this.tvSize = root.findViewById(R.id.tv_size);
    this.ivThumb = root.findViewById(R.id.iv_thumb);
    this.ivTypeIcon = root.findViewById(R.id.iv_type_icon);
    // Any id missing from the row layout leaves its field null; the dirty flag is set after all
    // five lookups.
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

  public static RecycledItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecycledItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_item_recycled, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new RecycledItemBinding(null, view);
  }

  /**
   * Wraps an existing row view without inflating, and the five lookups run again on it.
   */
  public static RecycledItemBinding bind(View view) {
    return new RecycledItemBinding(null, view);
  }
}
