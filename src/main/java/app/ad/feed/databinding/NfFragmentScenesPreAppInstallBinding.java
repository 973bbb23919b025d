/*
 * Wraps an inflated nf_fragment_scenes_pre_app_install view. The constructor resolves its title,
 * subtitle, confirm button, icon, path text and root layout by id once, then requests a rebind.
 * The binding declares no variables and watches no fields, so the rebind pass does nothing beyond
 * clearing its dirty flag.
 */
package app.ad.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ad.feed.R;

/** Binding of the layout nf_fragment_scenes_pre_app_install: holds its views by id. */
public class NfFragmentScenesPreAppInstallBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView confirmButton;

  public final ImageView iconImage;

  public final TextView pathText;

  public final FrameLayout rootLayout;

  /**
   * -1 marks every bit dirty before construction finishes. invalidateAll then sets it to 1 and
   * executeBindings sets it to 0, both under the binding's own lock.
   */
  private long mDirtyFlags = -1L;

  public NfFragmentScenesPreAppInstallBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.title_text);
    this.subtitleText = root.findViewById(R.id.subtitle_text);
    this.confirmButton = root.findViewById(R.id.confirm_button);
    this.iconImage = root.findViewById(R.id.icon_image);
    this.pathText = root.findViewById(R.id.path_text);
    this.rootLayout = root.findViewById(R.id.root_layout);
    invalidateAll();
  }

  /**
   * Returns false for every variable id, since the binding holds none to set.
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

  public static NfFragmentScenesPreAppInstallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToRoot is true and root is null, root.addView throws a NullPointerException. The
   * one-argument overload avoids this by passing false.
   */
  public static NfFragmentScenesPreAppInstallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nf_fragment_scenes_pre_app_install, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NfFragmentScenesPreAppInstallBinding(null, view);
  }

  /**
   * Reads ids from a view tree the caller has already inflated.
   */
  public static NfFragmentScenesPreAppInstallBinding bind(View view) {
    return new NfFragmentScenesPreAppInstallBinding(null, view);
  }
}
