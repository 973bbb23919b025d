/*
 * Wraps an inflated nf_fragment_scenes_batrry_pre view, looking up its title, icon, description,
 * action and dismiss buttons and inner root layout once at construction. No variables or observed
 * fields exist, so setVariable and onFieldChange refuse everything and a rebind only resets the
 * dirty flag.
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

/** Binding of the layout nf_fragment_scenes_batrry_pre: holds its views by id. */
public class NfFragmentScenesBatrryPreBinding extends ViewDataBinding {

  public final TextView titleView;

  public final ImageView iconView;

  public final TextView descView;

  public final TextView actionButton;

  public final TextView dismissButton;

  public final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  /**
   * bind and both inflate methods pass a null binding component. Any id missing from the view
   * leaves its field null.
   */
  public NfFragmentScenesBatrryPreBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.iconView = root.findViewById(R.id.icon_view);
    this.descView = root.findViewById(R.id.desc_view);
    this.actionButton = root.findViewById(R.id.action_button);
    this.dismissButton = root.findViewById(R.id.dismiss_button);
    this.rootLayout = root.findViewById(R.id.root_layout);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings has run.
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

  public static NfFragmentScenesBatrryPreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NfFragmentScenesBatrryPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false, so the root only lends layout params. Adding the view to
    // it afterwards needs a non-null root.
    View view = inflater.inflate(R.layout.nf_fragment_scenes_batrry_pre, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NfFragmentScenesBatrryPreBinding(null, view);
  }

  /**
   * Wraps a view already inflated elsewhere, without inflating anything.
   */
  public static NfFragmentScenesBatrryPreBinding bind(View view) {
    return new NfFragmentScenesBatrryPreBinding(null, view);
  }
}
