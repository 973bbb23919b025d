/*
 * Declares a ConditionalMenuItem of type 801 that supplies its own title drawable, fragment source
 * and creation check. shouldCreate() follows the same order as FirstTab: an enabled AppProxy shows
 * an ad view and blocks it, and the first matching EventReporter condition reports with the
 * argument 5, logs, and blocks it. Otherwise the result depends on TabSwitcher finding an item by
 * a decoded key.
 */
package app.main.tabs

import strings.codec.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.AppProxy
import app.bootstrap.EventReporter
import app.news.loader.FragmentSource
import app.tabs.newtab.TabSwitcher
import app.common.log.Logger.AdViewRegistry
import app.di.AppComponentHolder
import CoroutineBuilders.base.view.holder.ListViewHolder
import cn.rkandroidkke.fgkctsaio.R

class SixthTab: ConditionalMenuItem() {

    override fun getType(): Int {
        return 801
    }

    override fun getTitleRes(): Int {
        return R.drawable.kxo
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> =
        FragmentSource(app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 120))

    /**
     * The first condition that holds decides the outcome. For example, with AppProxy off, the
     * device not eligible and the feature flag on, only reportSecondary(5) and its log call run,
     * and the method returns false.
     */
    override fun shouldCreate(): Boolean {
        if (AppProxy.isEnabled) {
            AdViewRegistry.getAdView(decoding.text.StringDecoder.decode(byteArrayOf(), 24))
                .show(decoding.text.StringDecoder.decode(byteArrayOf(), 218))
            // Returning here skips every EventReporter check.
            return false
        }
        if (EventReporter.isDeviceEligible(AppComponentHolder.baseAppComponent.context)) {
            EventReporter.reportPrimary(5)
            // The log text is the decoded first part followed directly by the decoded second part.
            val builder = StringBuilder()
                .append(app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 152))
            // Undo the chained XOR over the bytes, then the key on the first byte
            AdViewRegistry.log(builder.append(StringDecoder.decode(byteArrayOf(), 195)).toString())
        } else if (EventReporter.isFeatureEnabled) {
            EventReporter.reportSecondary(5)
            val builder = StringBuilder()
                .append(decoding.text.StringDecoder.decode(byteArrayOf(), 23))
            // Undo the chained XOR over the bytes, then the key on the first byte
            AdViewRegistry.log(builder.append(StringDecoder.decode(byteArrayOf(), 250)).toString())
        } else if (EventReporter.isReportingAllowed) {
            EventReporter.reportTertiary(5)
            val builder = StringBuilder()
                .append(app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 198))
            // Undo the chained XOR over the bytes, then the key on the first byte
            AdViewRegistry.log(builder.append(StringDecoder.decode(byteArrayOf(), 221)).toString())
        } else return TabSwitcher.findTabItem(decoding.text.StringDecoder.decode(byteArrayOf(), 64)) != null
        // This is reached only after one of the three reporter branches, so reporting and blocking
        // always happen together.
        return false
    }

}
