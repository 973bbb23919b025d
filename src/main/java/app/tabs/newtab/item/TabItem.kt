package app.tabs.newtab.item

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder
import ui.list.view.holder.ListViewHolder

abstract class TabItem {
    abstract val type: Int
    abstract val tabKey: String
    abstract val titleRes: Int
    open val isCacheable: Boolean get() = true
    abstract val fragmentProvider: ListViewHolder<Fragment>
    open val isSelectable: Boolean get() = true

    var tag: String = ""
    var fragment: Fragment? = null

    abstract fun createFragment(): Fragment

    open fun register() {
        val eventName = tabKey
        val params = ByteStringBuilder.createParams(byteArrayOf(), 25, eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 47), eventName)
        ByteStringBuilder.logEvent(byteArrayOf(), 30, ListenerDispatcher.instance, params)
    }
}
