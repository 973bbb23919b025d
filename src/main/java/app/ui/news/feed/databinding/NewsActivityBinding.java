package app.ui.news.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.app.main.databinding.IncludeErrorBinding;

import app.ui.R;

/** Binding of the layout news_activity: holds its views by id. */
public class NewsActivityBinding extends ViewDataBinding {

  public final WebView webView;

  public final TextView titleText;

  public final FrameLayout container;

  public final IncludeErrorBinding errorLayout;

  public final TextView backButton;

  public final TextView closeButton;

  private long mDirtyFlags = -1L;

  public NewsActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.webView = root.findViewById(R.id.web_view);
    this.titleText = root.findViewById(R.id.title_text);
    this.container = root.findViewById(R.id.container);
    this.errorLayout = IncludeErrorBinding.bind(root.findViewById(R.id.error_layout));
    this.backButton = root.findViewById(R.id.back_button);
    this.closeButton = root.findViewById(R.id.close_button);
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

  public static NewsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.news_activity, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsActivityBinding(null, view);
  }

  public static NewsActivityBinding bind(View view) {
    return new NewsActivityBinding(null, view);
  }
}
