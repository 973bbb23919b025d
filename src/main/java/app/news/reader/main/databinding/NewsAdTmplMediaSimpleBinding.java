/*
 * Gives typed access to the views of the news_ad_tmpl_media_simple layout, which has its own
 * call-to-action id, tv_news_ad_simple_cta, beside the shared image, title and media container
 * ids. The inflate methods or bind create the binding, and the constructor resolves each view once
 * under the given root. Dirty tracking covers a single flag, because the layout binds no
 * expressions.
 */
package app.news.reader.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.news.R;

/** Binding of the layout news_ad_tmpl_media_simple: holds its views by id. */
public class NewsAdTmplMediaSimpleBinding extends ViewDataBinding {

  public final ImageView ivNewsAd;

  public final TextView tvNewsTitle;

  public final TextView tvNewsAdSimpleCta;

  public final FrameLayout containerNewsAdMedia;

  private long mDirtyFlags = -1L;

  public NewsAdTmplMediaSimpleBinding(Object bindingComponent, View root) {
    // Zero observed fields are registered here, which is why onFieldChange has nothing to react to
    // and returns false.
    super(bindingComponent, root, 0);
    this.ivNewsAd = root.findViewById(R.id.iv_news_ad);
    this.tvNewsTitle = root.findViewById(R.id.tv_news_title);
    this.tvNewsAdSimpleCta = root.findViewById(R.id.tv_news_ad_simple_cta);
    this.containerNewsAdMedia = root.findViewById(R.id.container_news_ad_media);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is refused.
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

  public static NewsAdTmplMediaSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsAdTmplMediaSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is never attached by the inflater itself; with attachToRoot true, it is added to
    // root afterwards.
    View view = inflater.inflate(R.layout.news_ad_tmpl_media_simple, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsAdTmplMediaSimpleBinding(null, view);
  }

  public static NewsAdTmplMediaSimpleBinding bind(View view) {
    return new NewsAdTmplMediaSimpleBinding(null, view);
  }
}
