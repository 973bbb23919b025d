package app.libcommon.core.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import app.libcommon.core.ad.R;

/**
 * Binding of the layout libcommon_fragment_lottery_red_packet_suc: holds its views by id. The success dialog shares
 * the red-packet dialog's close views and countdown (its listeners take the red packet's binding), so it extends it.
 */
public class LotterySucBinding extends LotteryRedPacketBinding {

  public final MySelfGoldView redPacketView;

  public final TextView tvGold;

  public LotterySucBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    this.redPacketView = root.findViewById(R.id.red_packet_view);
    this.tvGold = root.findViewById(R.id.tv_gold);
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
