package app.analytics.gdt

import android.content.Context
import app.analytics.tj.TjEventTracker
import app.bootstrap.ListenerDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * Registers [TjEventTracker] as an app log listener.
 */
@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseInit : SdkAnalyse {
    override fun init(context: Context) {
        /**
         * 全部埋点使用 tj sdk
         */
        ListenerDispatcher.instance.addListener(TjEventTracker())
    }
}
