/*
 * Handles header toolbar clicks on the phrase screen: back finishes the hosting activity, and the
 * action button sends a local broadcast that only receivers registered through
 * LocalBroadcastManager in this process receive.
 */
package app.phrase.ui

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.AppComponentHolder
import strings.codec.StringDecoder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class HeaderToolbarListener(val fragment: PhraseFragment) : CommonHeaderToolbar.OnHeaderClickListener {
    override fun onBackClick() {
        fragment.requireActivity().finish()
    }

    override fun onActionClick() {
        // 发送本地广播
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.application())
            .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 173)))
    }

}
