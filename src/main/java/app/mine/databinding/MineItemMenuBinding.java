/*
 * Binds the mine_item_menu row. The constructor looks up the icon, the Lottie view and the title
 * by id. bindItem stores a Track, sets the dirty bit and requests a rebind. On that rebind,
 * executeBindings clears the flag and writes the track's title into the title view; the icon and
 * the animation are never set here. setVariable accepts no variable id, so bindItem is the only
 * way to give the row its track.
 */
package app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.playlist.Track;
import com.airbnb.lottie.LottieAnimationView;

import app.mine.R;

/** Binding of the layout mine_item_menu: holds its views by id. */
public class MineItemMenuBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final LottieAnimationView lottieView;

  public final TextView title;

  protected Track mItem;

  private long mDirtyFlags = -1L;

  public MineItemMenuBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.iconImage = root.findViewById(R.id.icon_image);
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.title = root.findViewById(R.id.title);
    invalidateAll();
  }

  public void bindItem(Track item) {
    this.mItem = item;
    synchronized (this) {
      // ORs in the same bit that invalidateAll sets, so a rebind already pending stays pending and
      // hasPendingBindings turns true.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public Track getItem() {
    return mItem;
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
    // A null item, as before the first bindItem, leaves the title view's text unchanged. After
    // bindItem(null), the previous track's title stays shown.
    if (mItem != null) {
      title.setText(mItem.getTitle());
    }
  }

  public static MineItemMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MineItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mine_item_menu, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MineItemMenuBinding(null, view);
  }

  public static MineItemMenuBinding bind(View view) {
    return new MineItemMenuBinding(null, view);
  }
}
