/*
 * Holds the views of the news_item_news_image3 layout: a title, a path, a frame and three images.
 * They are found once by id and kept in final fields. No data is bound here, so the rebind cycle
 * only flips one dirty bit.
 */
package app.ui.screen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.screen.R;

/** Binding of the layout news_item_news_image3: holds its views by id. */
public class NewsItemNewsImage3Binding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView pathView;

  public final FrameLayout imagesContainer;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  /**
   * Starts at -1, but the constructor's invalidateAll leaves it at 1; executeBindings sets 0, and
   * hasPendingBindings reads any nonzero value as pending.
   */
  private long mDirtyFlags = -1L;

  public NewsItemNewsImage3Binding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.pathView = root.findViewById(R.id.path_view);
    this.imagesContainer = root.findViewById(R.id.images_container);
    this.imageView1 = root.findViewById(R.id.image_view1);
    this.imageView2 = root.findViewById(R.id.image_view2);
    this.imageView3 = root.findViewById(R.id.image_view3);
    // Runs after every view field is assigned and requests the first rebind.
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

  public static NewsItemNewsImage3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsItemNewsImage3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attach false and added by hand only when attachToRoot is true;
    // that case needs a non-null root.
    View view = inflater.inflate(R.layout.news_item_news_image3, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsItemNewsImage3Binding(null, view);
  }

  public static NewsItemNewsImage3Binding bind(View view) {
    return new NewsItemNewsImage3Binding(null, view);
  }
}
