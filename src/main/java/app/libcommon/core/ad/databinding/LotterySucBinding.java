package app.libcommon.core.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import app.libcommon.core.ad.R;

/** Binding of the layout libcommon_fragment_lottery_red_packet_suc: holds its views by id. */
public class LotterySucBinding extends ViewDataBinding {

  public final MySelfGoldView redPacketView;

  public final TextView tvGold;

  public final TextView btnClose;

  public final View closeX;

  private long mDirtyFlags = -1L;

  public LotterySucBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.redPacketView = root.findViewById(R.id.red_packet_view);
    this.tvGold = root.findViewById(R.id.tv_gold);
    this.btnClose = root.findViewById(R.id.btn_close);
    this.closeX = root.findViewById(R.id.close_x);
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

  public static LotterySucBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LotterySucBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet_suc, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LotterySucBinding(null, view);
  }

  public static LotterySucBinding bind(View view) {
    return new LotterySucBinding(null, view);
  }
}
