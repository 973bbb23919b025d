/*
 * Holds the views of the news_item_news_ad row layout: the ad's image, logo, title, secondary
 * text, link text and action button, each found by id when the binding is made. No variables or
 * observable fields are bound, so a rebind only clears the dirty flag.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.news.R;

/** Binding of the layout news_item_news_ad: holds its views by id. */
public class NewsAdBinding extends ViewDataBinding {

  public final TextView urlView;

  public final ImageView imageView;

  public final TextView titleView;

  public final ImageView logoView;

  public final TextView actionButton;

  public final TextView secondaryTextView;

  private long mDirtyFlags = -1L;

  public NewsAdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.urlView = root.findViewById(R.id.url_view);
    this.imageView = root.findViewById(R.id.image_view);
    this.titleView = root.findViewById(R.id.title_view);
    this.logoView = root.findViewById(R.id.logo_view);
    this.actionButton = root.findViewById(R.id.action_button);
    this.secondaryTextView = root.findViewById(R.id.secondary_text_view);
    // A view whose id is absent from the layout stays null here, since findViewById returns null
    // for it.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A value of 1 means one rebind is pending; executeBindings resets it to 0.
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

  public static NewsAdBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static NewsAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.news_item_news_ad, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsAdBinding(null, view);
  }

  /**
   * Wraps a view that is already inflated, such as a recycled row, without inflating it again.
   */
  public static NewsAdBinding bind(View view) {
    return new NewsAdBinding(null, view);
  }
}
