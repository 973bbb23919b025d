/*
 * Logs each incoming ad result under the owner view model's tag and then acts on the ordinal of
 * its status. Ordinals 3 and 4 each report an event with the owner's report parameters. Ordinal 4
 * also makes a host activity that implements StatusListener non-dismissible.
 */
package app.ad.splash.viewmodel

import app.ad.model.AdResult
import androidx.fragment.app.FragmentActivity
import app.ad.event.EventDispatcher
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteUnmasker
import app.model.Consumer
import app.startup.tasks.ConfigTags
import app.ui.host.StatusListener

class AdEventHandler<T>(private val owner: AdViewModel, private val activity: FragmentActivity) : Consumer<Any?> {
  override fun accept(t: Any?) {
    // A null or non-AdResult argument makes this cast throw, so callers must pass an AdResult.
    val result = t as AdResult<*>
    val logger = ConfigTags.getSecondTag()
    val bs = byteArrayOf()
    ByteUnmasker.unmask(bs, 97)
    logger.log(AdViewModel.TAG + " " + String(bs, Charsets.UTF_8) + result)
    // Dispatches on the status ordinal.
    when (result.status.ordinal) {
      3 -> {
        val bs2 = byteArrayOf()
        EventDispatcher.notify(BuilderDecoder.decode(bs2, 149, bs2, Charsets.UTF_8), owner.getParamsMap())
      }
      4 -> {
        val bs2 = byteArrayOf()
        EventDispatcher.notify(BuilderDecoder.decode(bs2, 212, bs2, Charsets.UTF_8), owner.getParamsMap())
        // Activities that do not implement StatusListener skip this step.
        if (activity is StatusListener) {
          activity.setDismissible(false)
        }
      }
      else -> {}
    }
  }
}
