/*
 * Reacts to each change of an observed nullable Boolean by logging the value and refreshing the
 * tabs manager; null or false trigger the same refresh.
 */
package app.tabs.newtab

import androidx.lifecycle.Observer
import app.log.Log2
import com.tz.gg.kits.newtab.TabsManager
import strings.codec.StringDecoder

class TabsVisibilityObserver<T>(@JvmField val tabsManager: TabsManager) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        Log2
            .logWarning(
                StringDecoder.decode(byteArrayOf(), 54),
                StringDecoder.decode(byteArrayOf(), 151) + value
            )
        tabsManager.refresh()
    }
}
