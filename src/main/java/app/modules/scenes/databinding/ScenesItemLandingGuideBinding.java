/*
 * Wraps the landing guide row: the constructor looks up the action button, guide image, title and
 * description once, and inflate or bind build it. The layout has no variables or observed fields,
 * so setVariable refuses every id and executeBindings only clears the dirty flag that construction
 * set.
 */
package app.modules.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.modules.scenes.R;

/** Binding of the layout scenes_item_landing_guide: holds its views by id. */
public class ScenesItemLandingGuideBinding extends ViewDataBinding {

  public final TextView actionButton;

  public final ImageView guideImage;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Starts with all bits set; the constructor's invalidateAll leaves 1 until executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ScenesItemLandingGuideBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.actionButton = root.findViewById(R.id.action_button);
    this.guideImage = root.findViewById(R.id.guide_image);
    this.titleText = root.findViewById(R.id.title_text);
    this.descriptionText = root.findViewById(R.id.description_text);
    invalidateAll();
  }

  /**
   * Returns false for any id, since there are no layout variables to set.
   */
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

  public static ScenesItemLandingGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand when asked, which needs a non-null root.
   */
  public static ScenesItemLandingGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_item_landing_guide, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesItemLandingGuideBinding(null, view);
  }

  /**
   * Wraps an existing view with no binding component.
   */
  public static ScenesItemLandingGuideBinding bind(View view) {
    return new ScenesItemLandingGuideBinding(null, view);
  }
}
