package app.cpu.model

import android.view.View
import app.ad.feed.PostData
import com.baidu.mobads.sdk.api.IBasicCPUData

class CpuAdData : PostData() {
    lateinit var basicData: IBasicCPUData

    var clickCallback: oOOO0O0.oo00OO0.oOo0oooo.oO0oOo00<View>? = null

    var defaultText: String = ""

    companion object
}
