/*
 * Holds the two_btn_image layout's six views: a click area, a media container, title and
 * description texts, a call-to-action text and an image. Each is found once by id in the
 * constructor. Nothing is bound to data, so the remaining methods only keep track of whether a
 * rebind is pending.
 */
package app.ads.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout two_btn_image: holds its views by id. */
public class TwoBtnImageBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so any widget carrying the click_area id fits here.
   */
  public final View clickArea;

  public final FrameLayout mediaContainer;

  public final TextView title;

  public final TextView desc;

  public final TextView callToAction;

  public final ImageView image;

  /**
   * -1 marks every bit dirty before construction finishes; invalidateAll then sets the single bit
   * 1 that this binding uses.
   */
  private long mDirtyFlags = -1L;

  public TwoBtnImageBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.clickArea = root.findViewById(R.id.click_area);
    this.mediaContainer = root.findViewById(R.id.media_container);
    this.title = root.findViewById(R.id.title);
    this.desc = root.findViewById(R.id.desc);
    this.callToAction = root.findViewById(R.id.call_to_action);
    this.image = root.findViewById(R.id.image);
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

  /**
   * No observable fields are registered, so no change can require a rebind, and the answer is
   * always false.
   */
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

  public static TwoBtnImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TwoBtnImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.two_btn_image, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new TwoBtnImageBinding(null, view);
  }

  public static TwoBtnImageBinding bind(View view) {
    return new TwoBtnImageBinding(null, view);
  }
}
