package app.tabs.newtab.item

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder
import ui.list.view.holder.ListViewHolder

abstract class TabItem {
    abstract fun getType(): Int
    abstract fun getTabKey(): String
    abstract fun getTitleRes(): Int
    open fun isCacheable(): Boolean = true
    abstract fun getFragmentProvider(): ListViewHolder<Fragment>
    open fun isSelectable(): Boolean = shouldCreate()

    var tag: String = ""
    var fragment: Fragment? = null

    open fun createFragment(): Fragment? = create()

    /** The tab's own page, made before its route's page is asked for; null lets the route give it. */
    open fun create(): Fragment? = null

    /** Whether the tab is shown at all. */
    open fun shouldCreate(): Boolean = true

    open fun isSelect(): Boolean = true

    /** The title when the tab config gives none: the tab's key. */
    fun getDefaultTitle(): String = getTabKey()

    open fun register() {
        val eventName = getTabKey()
        val params = ByteStringBuilder.createParams(byteArrayOf(), 25, eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 47), eventName)
        ByteStringBuilder.logEvent(byteArrayOf(), 30, ListenerDispatcher.instance, params)
    }
}
