/*
 * Wraps the scenes_fragment_landing_header_report view and exposes eleven of its children as
 * public final fields: nine text views and two frame layouts. Each is found by id once in the
 * constructor. The class declares no data-binding variables, so nothing here writes to these
 * views, and the dirty flag only records whether a rebind has been requested since the last
 * executeBindings. Views are built by inflate or wrapped by bind.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.R;

/** Binding of the layout scenes_fragment_landing_header_report: holds its views by id. */
public class ScenesFragmentLandingHeaderReportBinding extends ViewDataBinding {

  public final TextView mHistoryView;

  public final TextView titleView;

  public final TextView totalView;

  public final TextView estimateView;

  public final TextView mediumView;

  public final TextView largeView;

  public final TextView smallView;

  public final TextView scoreView;

  public final FrameLayout recentLayout;

  public final TextView recentSceneView;

  public final FrameLayout recentTargetLayout;

  private long mDirtyFlags = -1L;

  /**
   * Passes 0 as the base class's count of observed local fields, which matches onFieldChange
   * ignoring every change. Any id absent from the given root leaves its field null.
   */
  public ScenesFragmentLandingHeaderReportBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mHistoryView = root.findViewById(R.id.m_history_view);
    this.titleView = root.findViewById(R.id.title_view);
    this.totalView = root.findViewById(R.id.total_view);
    this.estimateView = root.findViewById(R.id.estimate_view);
    this.mediumView = root.findViewById(R.id.medium_view);
    this.largeView = root.findViewById(R.id.large_view);
    this.smallView = root.findViewById(R.id.small_view);
    this.scoreView = root.findViewById(R.id.score_view);
    this.recentLayout = root.findViewById(R.id.recent_layout);
    this.recentSceneView = root.findViewById(R.id.recent_scene_view);
    this.recentTargetLayout = root.findViewById(R.id.recent_target_layout);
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

  /**
   * Only clears the flag; no view is written.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not resolved against any
   * container, and the view is left unattached.
   */
  public static ScenesFragmentLandingHeaderReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScenesFragmentLandingHeaderReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_landing_header_report, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesFragmentLandingHeaderReportBinding(null, view);
  }

  public static ScenesFragmentLandingHeaderReportBinding bind(View view) {
    return new ScenesFragmentLandingHeaderReportBinding(null, view);
  }
}
