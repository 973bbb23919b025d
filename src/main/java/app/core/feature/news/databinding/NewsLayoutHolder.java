/*
 * Gives the news screen the three views of the inflated news_fragment_tt tree as fields, looked up
 * once in the constructor. The layout has no variables, so the dirty flag only records whether the
 * rebind that invalidateAll requests has run; executeBindings clears it and sets nothing on the
 * views.
 */
package app.core.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout news_fragment_tt: holds its views by id. */
public class NewsLayoutHolder extends ViewDataBinding {

  public final View contentView;

  public final FrameLayout containerLayout;

  public final FrameLayout newsContainer;

  private long mDirtyFlags = -1L;

  /**
   * A view that is missing from the tree leaves its field null.
   */
  public NewsLayoutHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.contentView = root.findViewById(R.id.content_view);
    this.containerLayout = root.findViewById(R.id.container_layout);
    this.newsContainer = root.findViewById(R.id.news_container);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id given here is refused.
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

  public static NewsLayoutHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsLayoutHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing root without attaching it lets root supply the view's layout parameters. The view is
    // added by hand below, so root must not be null when attachToRoot is true.
    View view = inflater.inflate(R.layout.news_fragment_tt, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsLayoutHolder(null, view);
  }

  public static NewsLayoutHolder bind(View view) {
    return new NewsLayoutHolder(null, view);
  }
}
