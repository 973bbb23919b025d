/*
 * Declares a tab item of type 200 that is created only when the current session's app config says
 * the cashier is valid. Its key, fragment source name and screen-view name are decoded strings,
 * and create() returns null.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.auth.session.refresh.SessionManager
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import CoroutineBuilders.base.view.holder.ListViewHolder
import cn.rkandroidkke.fgkctsaio.R

class ThirdTab : TabItem() {

    override fun getType(): Int = 200

    override fun getTitleRes(): Int = R.drawable.k5_

    override fun getTabKey(): String {
        return app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(),
            160
        )
    }

    /**
     * A missing session or a missing appConfig both yield false, so the tab is left out until a
     * session with a config exists. For example, a session whose appConfig is null returns false
     * without calling isCashierValid().
     */
    override fun shouldCreate(): Boolean {
        val sessionConfig = SessionManager.session
        return sessionConfig?.appConfig?.isCashierValid() ?: false
    }

    override fun create(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> =
        FragmentSource(decoding.text.StringDecoder.decode(byteArrayOf(), 10))

    override fun register() {
        ListenerDispatcher.onScreenView(
            decoding.text.StringDecoder.decode(byteArrayOf(), 247)
        )
    }

}
