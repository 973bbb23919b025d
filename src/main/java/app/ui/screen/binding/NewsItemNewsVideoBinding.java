/*
 * Holds a title, a path and a thumbnail of the news_item_news_video layout, found once by id. It
 * has no variables and no observed fields, so its own pass writes nothing to the views.
 */
package app.ui.screen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.screen.R;

/** Binding of the layout news_item_news_video: holds its views by id. */
public class NewsItemNewsVideoBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView pathView;

  public final ImageView thumbnailView;

  private long mDirtyFlags = -1L;

  public NewsItemNewsVideoBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.pathView = root.findViewById(R.id.path_view);
    this.thumbnailView = root.findViewById(R.id.thumbnail_view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected with false, as the binding declares none.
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
    // Returning false means no field change ever asks for a rebind; the constructor's count of 0
    // local fields matches this.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static NewsItemNewsVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsItemNewsVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.news_item_news_video, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsItemNewsVideoBinding(null, view);
  }

  /**
   * Builds a binding over a view inflated elsewhere, looking up the three ids inside it.
   */
  public static NewsItemNewsVideoBinding bind(View view) {
    return new NewsItemNewsVideoBinding(null, view);
  }
}
