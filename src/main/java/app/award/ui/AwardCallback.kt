/*
 * Receives an award outcome as a score, a count and a GameAwardType.
 */
package app.award.ui

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {
    fun onAwardResult(score: Float, count: Int, type: GameAwardType)
}
