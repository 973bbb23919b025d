/*
 * Wraps a scenes_fragment_landing_news view and exposes two frame containers plus the title bar,
 * which is wrapped in its own HeaderBinding. All lookups happen once in the constructor. Rebinding
 * does no view work here since no variables exist: invalidateAll marks the flag and
 * executeBindings clears it.
 */
package app.scenes.landing.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;

import app.scenes.R;

/** Binding of the layout scenes_fragment_landing_news: holds its views by id. */
public class LandingNewsBinding extends ViewDataBinding {

  public final HeaderBinding titleLayout;

  public final FrameLayout landingContainer;

  public final FrameLayout guideContainer;

  private long mDirtyFlags = -1L;

  public LandingNewsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The view with the title_layout id is handed to HeaderBinding.bind, giving typed access to
    // the title bar's own views rather than a plain View.
    this.titleLayout = HeaderBinding.bind(root.findViewById(R.id.title_layout));
    this.landingContainer = root.findViewById(R.id.landing_container);
    this.guideContainer = root.findViewById(R.id.guide_container);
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
   * Shorthand with no parent and no attaching, so the returned binding's root stays detached until
   * the caller adds it.
   */
  public static LandingNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LandingNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_landing_news, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LandingNewsBinding(null, view);
  }

  public static LandingNewsBinding bind(View view) {
    return new LandingNewsBinding(null, view);
  }
}
