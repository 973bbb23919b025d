/*
 * Holds the four views of the cleanup_item_media_child layout, which the constructor looks up by
 * id once. The layout declares no binding variables, so a binding pass only clears the dirty flag
 * and changes no view; callers set the views themselves through the public fields. Both inflate
 * and bind end in the constructor, and its invalidateAll call marks a rebind as pending.
 */
package app.cleanup.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.ui.R;

/** Binding of the layout cleanup_item_media_child: holds its views by id. */
public class ValueEmitter extends ViewDataBinding {

  public final ImageView icon;

  public final ImageView thumbnail;

  public final View selectBox;

  public final TextView sizeText;

  private long mDirtyFlags = -1L;

  public ValueEmitter(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.icon = root.findViewById(R.id.icon);
    this.thumbnail = root.findViewById(R.id.thumbnail);
    this.selectBox = root.findViewById(R.id.select_box);
    this.sizeText = root.findViewById(R.id.size_text);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused with false.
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

  public static ValueEmitter inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ValueEmitter inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The inflater never attaches the view; it is added by hand, so root only supplies layout
    // params. Passing attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.cleanup_item_media_child, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ValueEmitter(null, view);
  }

  public static ValueEmitter bind(View view) {
    return new ValueEmitter(null, view);
  }
}
