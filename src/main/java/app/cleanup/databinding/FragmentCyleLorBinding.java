/*
 * Binds cleanup_fragment_media_clean, whose binding MediaListForms exposes through the page's
 * mBinding. The title, media list, clean button, empty tip and icon, the complete and loading
 * state views, the bottom panel, the count text and the select-all button are each found by id
 * once. No variables or observed fields are declared, so the views change only through calling
 * code, and executeBindings just clears the dirty flag.
 */
package app.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cleanup.R;

/** Binding of the layout cleanup_fragment_media_clean: holds its views by id. */
public class FragmentCyleLorBinding extends ViewDataBinding {

  public final TextView title;

  public final RecyclerView rvMedias;

  public final View clean;

  public final TextView tvEmptyTip;

  public final ImageView ivEmptyIcon;

  public final View slStateComplete;

  public final View slStateLoading;

  public final View bottomPanel;

  public final TextView countText;

  public final View selectAllButton;

  private long mDirtyFlags = -1L;

  /**
   * Each lookup yields null if the layout has no view with that id. The binding still builds, and
   * the failure appears where the field is used.
   */
  public FragmentCyleLorBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.title = root.findViewById(R.id.title);
    this.rvMedias = root.findViewById(R.id.rv_medias);
    this.clean = root.findViewById(R.id.clean);
    this.tvEmptyTip = root.findViewById(R.id.tv_empty_tip);
    this.ivEmptyIcon = root.findViewById(R.id.iv_empty_icon);
    this.slStateComplete = root.findViewById(R.id.sl_state_complete);
    this.slStateLoading = root.findViewById(R.id.sl_state_loading);
    this.bottomPanel = root.findViewById(R.id.bottom_panel);
    this.countText = root.findViewById(R.id.count_text);
    this.selectAllButton = root.findViewById(R.id.select_all_button);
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

  /**
   * This returns true from construction until the first scheduled executeBindings runs, and again
   * after any later invalidateAll.
   */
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

  public static FragmentCyleLorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCyleLorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_fragment_media_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FragmentCyleLorBinding(null, view);
  }

  public static FragmentCyleLorBinding bind(View view) {
    return new FragmentCyleLorBinding(null, view);
  }
}
