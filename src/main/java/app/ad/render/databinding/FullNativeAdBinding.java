/*
 * Wraps an inflated full_native_ad view, resolving its title, description, media container, image,
 * icon, click area and Lottie animation view by id once. No variables or observed fields exist, so
 * a requested rebind does no view work and only clears the dirty flag.
 */
package app.ad.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ad.R;

/** Binding of the layout full_native_ad: holds its views by id. */
public class FullNativeAdBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView descriptionView;

  public final FrameLayout mediaContainer;

  public final ImageView imageView;

  public final ImageView iconView;

  /**
   * A plain View, so any widget with the click_view id fits.
   */
  public final View clickView;

  /**
   * Found by id like the rest; the binding neither starts nor stops its animation.
   */
  public final LottieAnimationView animationView;

  private long mDirtyFlags = -1L;

  public FullNativeAdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.descriptionView = root.findViewById(R.id.description_view);
    this.mediaContainer = root.findViewById(R.id.media_container);
    this.imageView = root.findViewById(R.id.image_view);
    this.iconView = root.findViewById(R.id.icon_view);
    this.clickView = root.findViewById(R.id.click_view);
    this.animationView = root.findViewById(R.id.animation_view);
    // Leaves the flag at 1 and schedules a rebind, so hasPendingBindings is true from construction
    // until executeBindings runs.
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

  public static FullNativeAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FullNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The root only lends layout params. Passing attachToRoot true with a null root fails at
    // addView.
    View view = inflater.inflate(R.layout.full_native_ad, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FullNativeAdBinding(null, view);
  }

  /**
   * Wraps an existing tree; any id it lacks leaves that field null.
   */
  public static FullNativeAdBinding bind(View view) {
    return new FullNativeAdBinding(null, view);
  }
}
