/*
 * Extends PostData with the ad SDK's data object, an optional click hook and a default text.
 */
package app.cpu.model

import android.view.View
import app.ad.feed.PostData
import com.baidu.mobads.sdk.api.IBasicCPUData

class CpuAdData : PostData() {
    /**
     * This must be assigned before a click or bind reaches it, otherwise lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basicData: IBasicCPUData

    var clickCallback: androidx.core.util.Consumer<View>? = null

    var defaultText: String = ""

    companion object
}
