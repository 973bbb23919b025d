package app.ui.screen.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.app.main.databinding.IncludeErrorBinding;

import app.ui.screen.R;

/**
 * The web page's views as the page's observers read them (error layout, progress bar, web view, title); the news
 * page's binding (NewsActivityBinding, layout news_activity) is this holder with the page's other views.
 */
public class PageViewHolder extends ViewDataBinding {

  public final IncludeErrorBinding errorLayout;

  public final ProgressBar progressBar;

  public final WebView webView;

  public final TextView titleView;

  private long mDirtyFlags = -1L;

  public PageViewHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.errorLayout = IncludeErrorBinding.bind(root.findViewById(R.id.error_layout));
    this.progressBar = root.findViewById(R.id.progress_bar);
    this.webView = root.findViewById(R.id.web_view);
    this.titleView = root.findViewById(R.id.title_text);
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
}
