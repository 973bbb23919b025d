/*
 * Binds the preview screen: a ViewPager2, two text areas and three text buttons, found by id in
 * the constructor. The pager is exposed through two fields that hold one and the same instance.
 * Rebinding sets nothing on the views; it only clears the dirty flag that invalidateAll sets.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_activity_preview: holds its views by id. */
public class PreviewActivityBinding extends ViewDataBinding {

  public final ViewPager2 pager;

  /** The pager again, under the name the list observer reads it. */
  public final ViewPager2 viewPager;

  public final TextView infoText;

  public final TextView detailText;

  public final TextView backButton;

  public final TextView deleteButton;

  public final TextView finishButton;

  private long mDirtyFlags = -1L;

  public PreviewActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.pager = root.findViewById(R.id.pager);
    // Copies the reference rather than looking the id up again, so pager and viewPager are always
    // the same object, and both are null when the layout has no pager id.
    this.viewPager = this.pager;
    this.infoText = root.findViewById(R.id.info_text);
    this.detailText = root.findViewById(R.id.detail_text);
    this.backButton = root.findViewById(R.id.back_button);
    this.deleteButton = root.findViewById(R.id.delete_button);
    this.finishButton = root.findViewById(R.id.finish_button);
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

  public static PreviewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PreviewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_activity_preview, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PreviewActivityBinding(null, view);
  }

  /**
   * The given view must contain the pager and the five text views by these ids; any missing one
   * leaves its field null.
   */
  public static PreviewActivityBinding bind(View view) {
    return new PreviewActivityBinding(null, view);
  }
}
