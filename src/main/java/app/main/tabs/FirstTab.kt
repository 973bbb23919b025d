/*
 * Declares an open tab item of type 4 whose appearance is decided by shouldCreate(). An enabled
 * AppProxy, or any of three EventReporter conditions, blocks the tab after its own side effect.
 * Only when all of them are off does the result depend on TabSwitcher finding an item under a
 * decoded key. create() returns null, and register() reports a screen view.
 */
package app.main.tabs

import strings.codec.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.AppProxy
import app.bootstrap.EventReporter
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import app.tabs.newtab.TabSwitcher
import app.common.log.Logger.AdViewRegistry
import app.di.AppComponentHolder
import CoroutineBuilders.base.view.holder.ListViewHolder
import cn.rkandroidkke.fgkctsaio.R

open class FirstTab : TabItem() {
    override fun getTabKey(): String =  app.util.text.codec.strings.StringDecoder.decode(
        byteArrayOf(),
        65
    )

    override fun getType(): Int = 4

    override fun getTitleRes(): Int = R.drawable.l9g

    override fun getFragmentProvider(): ListViewHolder<Fragment> {
        return FragmentSource(decoding.text.StringDecoder.decode(byteArrayOf(), 71))
    }

    /**
     * The checks run in a fixed order and the first match wins: AppProxy, then device eligibility,
     * then the feature flag, then reporting permission. For example, with AppProxy off and the
     * device eligible, only reportPrimary(2) and one log call run, and the result is false even if
     * the later flags are also true.
     */
    override fun shouldCreate(): Boolean {
        if (AppProxy.isEnabled) {
            // Shows the looked-up ad view before refusing. No EventReporter call runs on this
            // path.
            AdViewRegistry.getAdView(decoding.text.StringDecoder.decode(byteArrayOf(), 202)).show(decoding.text.StringDecoder.decode(byteArrayOf(), 170))
            return false
        }

        if (EventReporter.isDeviceEligible(AppComponentHolder.baseAppComponent.context)) {
            // All three report calls in this method pass 2, while SixthTab passes 5 in the same
            // places.
            EventReporter.reportPrimary(2)
            // The logged text is two decoded parts joined with no separator.
            val builder = StringBuilder()
                .append(app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 43))
            // Undo the chained XOR over the bytes, then the key on the first byte
            AdViewRegistry.log(builder.append(StringDecoder.decode(byteArrayOf(), 195)).toString())
        } else if (EventReporter.isFeatureEnabled) {
            EventReporter.reportSecondary(2)
            val builder = StringBuilder()
                .append(decoding.text.StringDecoder.decode(byteArrayOf(), 116))
            // Undo the chained XOR over the bytes, then the key on the first byte
            AdViewRegistry.log(builder.append(StringDecoder.decode(byteArrayOf(), 250)).toString())
        } else if (EventReporter.isReportingAllowed) {
            EventReporter.reportTertiary(2)
            val builder = StringBuilder()
                .append(app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 238))
            // Undo the chained XOR over the bytes, then the key on the first byte
            AdViewRegistry.log(builder.append(StringDecoder.decode(byteArrayOf(), 221)).toString())
        } else return TabSwitcher.findTabItem(app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 193)) != null
        // This is reached only after one reporter branch has run, so any branch that reports also
        // blocks creation.
        return false
    }

    override fun create(): Fragment? {
        return null
    }

    override fun register() {
        ListenerDispatcher.onScreenView(app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 142))
    }

    override fun isSelect(): Boolean = false
}
