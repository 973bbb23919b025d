/*
 * Holds the red-packet dialog's views: a close button text, a close icon view, a count text and a
 * second close view, each found once by id. This constructor is the only place these views are
 * looked up, and LotterySucBinding calls it through super. The success layout therefore needs the
 * same ids, or the inherited fields stay null.
 */
package app.libcommon.core.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.libcommon.core.ad.R;

/** Binding of the layout libcommon_fragment_lottery_red_packet: holds its views by id. */
public class LotteryRedPacketBinding extends ViewDataBinding {

  public final TextView btnClose;

  public final View closeX;

  public final TextView tvCount;

  public final View closeView;

  private long mDirtyFlags = -1L;

  public LotteryRedPacketBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.btnClose = root.findViewById(R.id.btn_close);
    this.closeX = root.findViewById(R.id.close_x);
    this.tvCount = root.findViewById(R.id.tv_count);
    this.closeView = root.findViewById(R.id.close_view);
    // Runs before a subclass constructor has assigned its own fields. This causes no problem here
    // because executeBindings only resets the flag and reads no view.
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

  public static LotteryRedPacketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LotteryRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LotteryRedPacketBinding(null, view);
  }

  public static LotteryRedPacketBinding bind(View view) {
    return new LotteryRedPacketBinding(null, view);
  }
}
