/*
 * After a fixed two-second wait off the main thread, sets the scan header from the stored config's
 * tracks and stops the scan animation. Only tracks of type 1 are graded, and each one updates the
 * header again. The animation is reset even when config or its tracks are null.
 */
package app.clean.ui.junk

import app.model.Settings2
import app.clean.module.R
import com.vellafen.module.tx.TxUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanHeaderUpdater(private val scanHolder: JunkSummaryContainer,
                        private val dataHolder: Settings2) {
    suspend fun update() {
        withContext(Dispatchers.IO) {
            // The wait runs on IO so the main thread stays free, but the whole call still suspends
            // for it.
            delay(2000)
        }


        withContext(Dispatchers.Main) {
            dataHolder.config?.let { junkCategory ->
                val tiles = junkCategory.tracks
                tiles?.forEach { tile ->
                    if (tile.type != 1) {
                        return@forEach
                    }
                    val d = tile.position
                    // 按大小分级：小于 1024000 为 Perfect，小于 52428800 为 Health，其余为 Warn
                    val grade = when {
                        d < 1024000L -> TxUiHelper.GRADE.Perfect
                        d < 52428800L -> TxUiHelper.GRADE.Health
                        else -> TxUiHelper.GRADE.Warn
                    }
                    when (grade.ordinal) {
                        0 -> {
                            // 无垃圾
                            scanHolder.showSmallSize(dataHolder.config!!.lastUpdated)
                        }
                        1 -> {
                            scanHolder.showJunkSummary(dataHolder.config!!)
                        }
                        2 -> {
                            // 警告背景
                            scanHolder.binding.headerBackground.setBackgroundResource(R.drawable.cleanup_junk_waring)
                            scanHolder.showJunkSummary(dataHolder.config!!)
                        }
                    }
                }
            }
            val animationView = scanHolder.binding.scanAnimation
            animationView.cancelAnimation()
            animationView.setProgress(0f)
        }
    }
}
