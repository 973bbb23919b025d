/*
 * Observes scan state changes and updates the header fragment. It stores each state and its
 * capacity code on the fragment, then picks what to show from that code. Codes 100 and 101 draw
 * the scanning view in place. Code 102 goes to a StateTask run by TaskRunner, 105 shows the scan
 * result, and any other code shows the empty state.
 */
package app.home.header

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import app.R
import app.clean.state.ScanState
import app.clean.task.TaskRunner
import app.ui.scanning.binding.ScanningBaseBinding
import lib.base.util.SizeFormatter

/**
状态发生变化——观察者
 */

class StateObserver<T>(private val state: HeaderFragment) : Observer<T> {
    /**
     * Every value is cast to ScanState, so null or another type throws before the fragment is
     * touched. pageInfo and selectedPosition are set before the branch is chosen.
     */
    override fun onChanged(o: T) {
        (o as ScanState).also { state.pageInfo = it }.capacity.also { state.selectedPosition = it }.let {
                when (it) {
                    105 -> state.showScanResult(o.config)

                    101, 100 -> {
                        // The config may be null, and the lines below fall back to 0L in that
                        // case.
                        val v = o.config
                        (state.mBinding as ScanningBaseBinding).apply {
                            contentSmartBtn.text = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 59)
                            scanningDescTv.text = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 213)
                            // Size and unit are both derived from lastUpdated, so a null config
                            // shows formatSize(0L) with formatUnit(0L).
                            scanningSizeTv.text = SizeFormatter.formatSize(v?.lastUpdated ?: 0L)
                            scanningUnitTv.text = SizeFormatter.formatUnit(v?.lastUpdated ?: 0L)
                            bgHeader.setBackgroundColor(Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 168)))
                            contentSmartBtn.background =
                                state.resources.getDrawable(R.drawable.bg_line)
                            contentAnim.playAnim()
                            // Hides the normal icon and shows the size and unit views, so the
                            // scanning figures replace it.
                            scanNormalIv.visibility = View.GONE
                            scanningSizeTv.visibility = View.VISIBLE
                            scanningUnitTv.visibility = View.VISIBLE
                        }
                    }

                    // For code 102 the work is handed to a StateTask launched with this observer
                    // and the state.
                    102 -> TaskRunner.launch(StateTask(this, o, null))

                    else -> state.showEmptyState()
                }
        }
    }
}
