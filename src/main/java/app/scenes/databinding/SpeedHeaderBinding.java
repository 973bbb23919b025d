/*
 * Wraps a scenes_fragment_landing_header_speed view and exposes its Lottie animation view, two
 * text views and a header frame layout, all found by id when the binding is built. No variables
 * are declared, so the binding never writes to these views itself. Its dirty flag only tracks a
 * requested rebind: invalidateAll sets it and executeBindings clears it. Callers get instances
 * from inflate or bind.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.scenes.R;

/** Binding of the layout scenes_fragment_landing_header_speed: holds its views by id. */
public class SpeedHeaderBinding extends ViewDataBinding {

  public final LottieAnimationView lottieView;

  public final TextView priorityText;

  public final TextView nameText;

  public final FrameLayout headerLayout;

  private long mDirtyFlags = -1L;

  public SpeedHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.priorityText = root.findViewById(R.id.priority_text);
    this.nameText = root.findViewById(R.id.name_text);
    this.headerLayout = root.findViewById(R.id.header_layout);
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

  public static SpeedHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToRoot is true, the new view is added as root's last child. When it is false, the
   * caller places the view, and root only supplies layout params.
   */
  public static SpeedHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_landing_header_speed, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new SpeedHeaderBinding(null, view);
  }

  public static SpeedHeaderBinding bind(View view) {
    return new SpeedHeaderBinding(null, view);
  }
}
