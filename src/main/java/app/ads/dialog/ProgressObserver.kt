/*
 * Observes scan progress events and shows the percentage and a matching Lottie frame in the host's
 * progress binding, ignoring zero or negative progress.
 */
package app.ads.dialog

import android.view.View
import app.ad.data.lifecycle.ScanResult
import app.ads.sdk.feed.ui.databinding.ProgressBinding
import androidx.lifecycle.Observer as ValueObserver

class ProgressObserver<T>(
    val host: EmptyScreenFragment
) : ValueObserver<T> {

    override fun onChanged(value: T) {
        val event = value as ScanResult.ProgressEvent
        if (event.progress <= 0) return

        val container = host.binding as ProgressBinding
        val percent = container.percentText

        percent.text = "${event.progress}%"
        percent.visibility = View.VISIBLE

        container.lottie.apply {
            // Maps percent onto frames 1 to 58 with integer division: 50% gives 50*58/100 = 29,
            // and 1% gives 0, raised to 1.
            frame = (event.progress * 58 / 100).coerceAtLeast(1)
            visibility = View.VISIBLE
        }
    }
}
