/*
 * Holds a card layout's media container, title, description text and image, each looked up by id
 * once. No variables or observed fields exist, so the data-binding cycle here comes down to
 * raising and clearing one dirty flag under the object's lock.
 */
package app.ads.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout card_btn_image: holds its views by id. */
public class CardBtnImageBinding extends ViewDataBinding {

  public final FrameLayout mediaContainer;

  public final TextView title;

  public final TextView desc;

  public final ImageView image;

  private long mDirtyFlags = -1L;

  public CardBtnImageBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mediaContainer = root.findViewById(R.id.media_container);
    this.title = root.findViewById(R.id.title);
    this.desc = root.findViewById(R.id.desc);
    this.image = root.findViewById(R.id.image);
    invalidateAll();
  }

  /**
   * Every variable id is refused with false, since the layout declares none to set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    // Reads and writes of the flag share this object's lock, so a rebind requested on one thread
    // and executed on another sees the same value.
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

  public static CardBtnImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardBtnImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.card_btn_image, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CardBtnImageBinding(null, view);
  }

  /**
   * Wraps a view that already exists; a child missing from it leaves the matching field null, as
   * findViewById returns null.
   */
  public static CardBtnImageBinding bind(View view) {
    return new CardBtnImageBinding(null, view);
  }
}
