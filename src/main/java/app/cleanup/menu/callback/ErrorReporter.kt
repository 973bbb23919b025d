/*
 * Shows an informational dialog on a host activity and dispatches tracked events carrying session
 * details. showInfoDialog shows the dialog only for a live, resumed FragmentActivity: it builds
 * DialogArgs, creates a presenter through AdPresenterFactory with LogMessageConsumer receiving its
 * result, and attaches it to the activity's fragment manager. reportEvent packs the session url,
 * label and status into a string map for ListenerDispatcher.dispatchEvent. Keys, tags and messages
 * come from StringDecoder.decode or oO0oOo00.o00O0oO.
 */
package app.cleanup.menu.callback

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.bootstrap.ListenerDispatcher
import app.common.log.Logger
import app.about.feedback.dialog.AdPresenterFactory
import app.about.feedback.dialog.DialogArgs
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ui.session.SessionInfo
import app.model.Consumer
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00

object ErrorReporter {
    init {
        StringDecoder.decode(byteArrayOf(), 249)
    }

    fun showInfoDialog(context: Context) {
        if (context !is FragmentActivity) {
            Logger.logInfo(
                StringDecoder.decode(byteArrayOf(), 156),
                StringDecoder.decode(byteArrayOf(), 5) + context + StringDecoder.decode(byteArrayOf(), 25)
            )
            return
        }
        // A destroyed or finishing activity cannot host a new fragment, so the dialog is dropped
        // here without logging.
        if (context.isDestroyed || context.isFinishing) return

        val lifecycle = context.lifecycle
        // Any state other than RESUMED, including STARTED, drops the request silently instead of
        // deferring it.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        // Decodes the dialog key in place: each byte is xor-ed with its predecessor, the first with a seed
        val hiddenMsg = StringDecoder.decode(byteArrayOf(), 38)

        val dialogArgs = DialogArgs(hiddenMsg, true, false, false)
        val dialog = AdPresenterFactory.create(dialogArgs, LogMessageConsumer)

        val hiddenTag = oO0oOo00.o00O0oO(byteArrayOf(), 116)
        // The fragment tag is the decoded tag followed by the dialog message, so the same message
        // always produces the same tag.
        dialog.attach(context.supportFragmentManager, hiddenTag + hiddenMsg).show()
    }

    fun reportEvent(info: SessionInfo, status: String) {
        val map = mutableMapOf<String, String>()

        val key1 = StringDecoder.decode(byteArrayOf(), 48)
        // A null url is stored as an empty string because the map holds only non-null values.
        map[key1] = info.url ?: ""

        val key2 = oO0oOo00.o00O0oO(byteArrayOf(), 120)
        map[key2] = info.label

        val key3 = StringDecoder.decode(byteArrayOf(), 233)
        map[key3] = status

        val event = StringDecoder.decode(byteArrayOf(), 194)
        ListenerDispatcher.dispatchEvent(event, map)
    }

    private object LogMessageConsumer : Consumer<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            val tag = oO0oOo00.o00O0oO(byteArrayOf(), 10)

            // Decodes the message start in place: each byte is xor-ed with its predecessor, the first with a seed
            val text = StringDecoder.decode(byteArrayOf(), 120)

            val prefix = oO0oOo00.o00O0oO(byteArrayOf(), 198)
            Logger.logInfo(tag, "$text$prefix$result")
        }
    }
}
