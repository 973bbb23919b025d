/*
 * Helpers for tab navigation that keep no state of their own. They map a tab type to its tab in a
 * TabLayout, find a tab's config among the session's four tab slots, and announce a tab's
 * visibility change through an in-app local broadcast.
 */
package app.tabs.newtab

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth.session.refresh.SessionManager
import app.config.remote.TabConfig
import app.log.Log2
import app.tabs.newtab.item.TabItem
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import com.google.android.material.tabs.TabLayout
import strings.codec.StringDecoder

object TabSwitcher {

    init {
        // Decoded once when the object is loaded; the result is unused.
        TextDecoder.decode(byteArrayOf(), 60)
    }

    fun selectTab(tabLayout: TabLayout, items: List<TabItem>, type: Int): TabLayout.Tab? {
        // The position in items is used as the TabLayout position, so both must list tabs in the
        // same order; types [3, 5, 7] with type 5 give index 1 and getTabAt(1).
        val index = items.indexOfFirst { it.getType() == type }

        // No item has that type: the miss is logged and null is returned.
        if (index < 0) {
            Log2.logWarning(
                TextDecoder.decode(byteArrayOf(), 169),
                TextDecoder.decode(byteArrayOf(), 92) + type
            )
            return null
        }

        return tabLayout.getTabAt(index)
    }

    fun findTabItem(type: String): TabConfig.SdkTab? {
        // A missing session or empty slot yields null entries, which never match the non-null
        // type; with duplicate types the earliest slot wins.
        val tabItems = listOf(
            SessionManager.instance.session?.tabConfig?.firstTab,
            SessionManager.instance.session?.tabConfig?.secondTab,
            SessionManager.instance.session?.tabConfig?.thirdTab,
            SessionManager.instance.session?.tabConfig?.fourthTab
        )
        return tabItems.find { it?.type == type }
    }

    fun sendTabBroadcast(context: Context, type: Int, isVisible: Boolean) {
        val tag = TextDecoder.decode(byteArrayOf(), 200)
        val builder = StringBuilder()
        ByteStringBuilder.appendDecoded(byteArrayOf(), 203, builder, type)
        Log2.logWarning(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 118)).append(isVisible).toString()
        )
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 82)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 179), type)
            putExtra(StringDecoder.decode(byteArrayOf(), 169), isVisible)
        }
        // Receivers read the type and visibility from the two extras put above.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
