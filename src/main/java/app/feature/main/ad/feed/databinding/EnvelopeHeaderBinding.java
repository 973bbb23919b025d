/*
 * Gives typed access to the close button and ad frame of the layout ul__layout_unlock_temp1,
 * looked up by id in the constructor. With no bound variables, a rebind does nothing but reset the
 * dirty flag, so the views keep whatever other code puts on them.
 */
package app.feature.main.ad.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout ul__layout_unlock_temp1: holds its views by id. */
public class EnvelopeHeaderBinding extends ViewDataBinding {

  public final TextView closeButton;

  public final FrameLayout adFrame;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 1 until the
   * first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public EnvelopeHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.closeButton = root.findViewById(R.id.close_button);
    this.adFrame = root.findViewById(R.id.ad_frame);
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

  /**
   * Inflates with no parent, so the layout parameters on the XML root are not applied until the
   * view is added somewhere.
   */
  public static EnvelopeHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnvelopeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ul__layout_unlock_temp1, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new EnvelopeHeaderBinding(null, view);
  }

  public static EnvelopeHeaderBinding bind(View view) {
    return new EnvelopeHeaderBinding(null, view);
  }
}
