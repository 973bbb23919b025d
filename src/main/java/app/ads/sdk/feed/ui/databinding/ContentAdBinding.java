/*
 * Keeps one content-ad view and six of its children, each looked up by id once in the constructor,
 * so callers can set the image, texts and media without searching the tree again. The layout
 * declares no binding variables or observed fields. The binding logic therefore only tracks
 * whether a rebind is pending and never sets view values itself.
 */
package app.ads.sdk.feed.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout es_content_ad_view: holds its views by id. */
public class ContentAdBinding extends ViewDataBinding {

  public final ImageView image;

  public final TextView title;

  public final TextView description;

  public final FrameLayout mediaContainer;

  public final TextView callToAction;

  public final ImageView icon;

  /**
   * Starts with every bit set. The constructor's invalidateAll lowers it to 1, and executeBindings
   * clears it to 0, which hasPendingBindings reads as settled.
   */
  private long mDirtyFlags = -1L;

  public ContentAdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.image = root.findViewById(R.id.image);
    this.title = root.findViewById(R.id.title);
    this.description = root.findViewById(R.id.description);
    this.mediaContainer = root.findViewById(R.id.media_container);
    this.callToAction = root.findViewById(R.id.call_to_action);
    this.icon = root.findViewById(R.id.icon);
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

  public static ContentAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing false stops the inflater from attaching the view, so root only lends layout
    // parameters; attachToRoot true needs a non-null root for the addView below.
    View view = inflater.inflate(R.layout.es_content_ad_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ContentAdBinding(null, view);
  }

  public static ContentAdBinding bind(View view) {
    return new ContentAdBinding(null, view);
  }
}
