/*
 * Waits in a coroutine for an anchor view to get a nonzero width or height, then calls the given
 * callback. It gives up silently after a timeout.
 */
package app.ui.guide

import android.view.View
import strings.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文件: GuideHelper.kt
 * 类型: Kotlin
 * 用途: 新功能引导帮助类，负责触发和管理UI指导教程
 *
 **/
object GuideHelper {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 171)
    }

    @JvmStatic
    fun showGuide(scope: CoroutineScope, anchorView: View, onShow: () -> Unit) {
        // Checks every 50 ms for up to 3000 ms. A view sized at 120 ms is seen on the check near
        // 150 ms, and a view never sized means onShow is never called.
        scope.launch {
            // 尝试等待布局完成，最多等待3秒
            val startTime = System.currentTimeMillis()
            val timeout = 3000
            var layoutReady = false
            
            while (System.currentTimeMillis() - startTime < timeout) {
                if (anchorView.width > 0 || anchorView.height > 0) {
                    layoutReady = true
                    break
                }
                delay(50)
            }

            if (layoutReady) {
                onShow()
            }
        }
    }
}
