/*
 * Holds the views of the news_fragment_container layout, each looked up by id once when the
 * binding is made. It binds no variables, so its dirty flag only marks a rebind as pending until
 * the data-binding framework runs executeBindings.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.news.R;

/** Binding of the layout news_fragment_container: holds its views by id. */
public class NewsBinding extends ViewDataBinding {

  public final View loadingView;

  public final View contentView;

  public final FrameLayout containerLayout;

  private long mDirtyFlags = -1L;

  public NewsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.contentView = root.findViewById(R.id.content_view);
    this.containerLayout = root.findViewById(R.id.container_layout);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused.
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

  public static NewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so the root can still supply layout params; the view is added by hand
    // only when attachToRoot is set.
    View view = inflater.inflate(R.layout.news_fragment_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsBinding(null, view);
  }

  public static NewsBinding bind(View view) {
    return new NewsBinding(null, view);
  }
}
