/*
 * Holds three text views of the news_item_news layout, looked up once by id. It binds no data, so
 * its rebind pass only resets a dirty flag that invalidateAll raises to 1.
 */
package app.ui.screen.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.screen.R;

/** Binding of the layout news_item_news: holds its views by id. */
public class NewsItemBinding extends ViewDataBinding {

  public final TextView urlText;

  public final TextView hostText;

  public final TextView pathText;

  private long mDirtyFlags = -1L;

  public NewsItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.urlText = root.findViewById(R.id.url_text);
    this.hostText = root.findViewById(R.id.host_text);
    this.pathText = root.findViewById(R.id.path_text);
    // Raises the flag to 1 and requests a rebind, so a new binding reports pending work until its
    // first pass.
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
      // Only the flag is reset; the text views are not written here.
      mDirtyFlags = 0;
    }
  }

  public static NewsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a null root, the addView call fails, so that pairing needs a real
    // parent.
    View view = inflater.inflate(R.layout.news_item_news, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsItemBinding(null, view);
  }

  public static NewsItemBinding bind(View view) {
    return new NewsItemBinding(null, view);
  }
}
