/*
 * Holds the animation view and the two texts of the scenes_result layout, each looked up by id
 * when the binding is built. Nothing is bound into them, so callers set their content directly. A
 * dirty flag marks a rebind as pending from invalidateAll until executeBindings resets it to 0.
 */
package app.ads.core.feed.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;

/** Binding of the layout scenes_result: holds its views by id. */
public class ScenesResultBinding extends ViewDataBinding {

  public final LottieAnimationView animationView;

  public final TextView detailText;

  public final TextView footerText;

  private long mDirtyFlags = -1L;

  /**
   * Each lookup gives null if the given root lacks that id, which can happen when bind receives a
   * view from another layout.
   */
  public ScenesResultBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.animationView = root.findViewById(R.id.animation_view);
    this.detailText = root.findViewById(R.id.detail_text);
    this.footerText = root.findViewById(R.id.footer_text);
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

  public static ScenesResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScenesResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is added by hand after inflation, so a null root with attachToRoot true fails at
    // addView.
    View view = inflater.inflate(R.layout.scenes_result, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesResultBinding(null, view);
  }

  public static ScenesResultBinding bind(View view) {
    return new ScenesResultBinding(null, view);
  }
}
