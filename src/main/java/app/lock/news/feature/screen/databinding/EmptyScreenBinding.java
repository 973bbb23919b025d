/*
 * Holds the views of an empty-screen layout: an animation view, an image, a text and a frame
 * container. The constructor looks up each one once by id and then calls invalidateAll. A
 * ClockPresenter set through setViewModel is stored and handed back by getViewModel. Setting it
 * flags a rebind, yet executeBindings applies nothing to the views and only resets the flag.
 */
package app.lock.news.feature.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.clock.ClockPresenter;
import com.airbnb.lottie.LottieAnimationView;

import app.lock.news.feature.screen.R;

/** Binding of the layout ec__layout_empty_screen: holds its views by id. */
public class EmptyScreenBinding extends ViewDataBinding {

  public final LottieAnimationView animationView;

  public final ImageView imageView;

  public final TextView textView;

  public final FrameLayout frameLayout;

  /**
   * Null until setViewModel is called. Within this binding, only getViewModel reads it.
   */
  protected ClockPresenter mViewModel;

  private long mDirtyFlags = -1L;

  public EmptyScreenBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.animationView = root.findViewById(R.id.animation_view);
    this.imageView = root.findViewById(R.id.image_view);
    this.textView = root.findViewById(R.id.text_view);
    this.frameLayout = root.findViewById(R.id.frame_layout);
    invalidateAll();
  }

  public void setViewModel(ClockPresenter viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public ClockPresenter getViewModel() {
    return mViewModel;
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

  public static EmptyScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached and added to root only when attachToRoot is true, which then
    // requires a non-null root.
    View view = inflater.inflate(R.layout.ec__layout_empty_screen, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new EmptyScreenBinding(null, view);
  }

  public static EmptyScreenBinding bind(View view) {
    return new EmptyScreenBinding(null, view);
  }
}
