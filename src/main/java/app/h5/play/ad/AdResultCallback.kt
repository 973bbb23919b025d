package app.h5.play.ad

import strings.codec.StringDecoder
import android.widget.FrameLayout
import app.ad.model.AdResult
import app.model.Consumer
import qc.fv.xm.AdSlotHost

class AdResultCallback<T>(
  val adUnitId: String,
  val adPlacement: String,
  val slot: AdSlotHost.ComponentHolder,
  layout: FrameLayout
) : Consumer<T> {
  override fun accept(res: T) {
    res as AdResult<*>
    val logger = slot.logger()
    val builder = StringBuilder()
    // XOR-chain decoding of an obfuscated string, done in place
    logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 29)).append(':').append(res).toString())
    when (res.status.ordinal) {
      3 -> slot.webBridge.returnAdResult(adUnitId, 0, adPlacement)
      7 -> slot.webBridge.returnAdResult(adUnitId, 1, adPlacement)
      else -> {}
    }
  }
}
