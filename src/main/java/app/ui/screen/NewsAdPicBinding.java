/*
 * Finds a URL text, a path text and an image in the news_item_news_image layout by id and holds
 * them in public final fields. It binds no data, so its rebind cycle only moves one dirty bit
 * between 1 and 0.
 */
package app.ui.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.screen.R;

/** Binding of the layout news_item_news_image: holds its views by id. */
public class NewsAdPicBinding extends ViewDataBinding {

  public final TextView urlView;

  public final TextView pathView;

  public final ImageView imageView;

  private long mDirtyFlags = -1L;

  public NewsAdPicBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // If the layout lacks an id, its field is null, since findViewById returns null for an unknown
    // id.
    this.urlView = root.findViewById(R.id.url_view);
    this.pathView = root.findViewById(R.id.path_view);
    this.imageView = root.findViewById(R.id.image_view);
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
      // Any nonzero value means pending: 1 after the constructor or invalidateAll, 0 after
      // executeBindings.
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

  public static NewsAdPicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsAdPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.news_item_news_image, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsAdPicBinding(null, view);
  }

  /**
   * Wraps a view that is already inflated, without inflating it again.
   */
  public static NewsAdPicBinding bind(View view) {
    return new NewsAdPicBinding(null, view);
  }
}
