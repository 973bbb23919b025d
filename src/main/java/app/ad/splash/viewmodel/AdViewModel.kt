package app.ad.splash.viewmodel

import ads.splash.loader.SplashAdLoader
import ads.splash.loader.ScreenController
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.ad.splash.data.AdChecker
import app.core.lib.arch.mvvm.vm.base.BaseHelper
import app.kv2.EventReporter
import app.model.Result2
import app.popup.flow.step.FlowStep
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as TextCipher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class AdViewModel : BaseHelper() {

  val adListLive = MutableLiveData<List<Any?>>()
  val resultCodeLive = MutableLiveData<Int?>()
  val pendingResults = MutableLiveData<Result2<Boolean>?>()
  val finished = AtomicBoolean(false)

  lateinit var adParams:FlowStep
  lateinit var adConfig: AdChecker

  companion object {
    @JvmField
    val TAG: String

    init {
      // Decodes in place: each byte is XORed with the one before it, the first with a fixed key.
      TAG = TextCipher.decode(byteArrayOf(), 91)
    }
  }

  fun loadAd(activity: FragmentActivity, slotId: String): Boolean {
    val isReady = SplashAdLoader.getInstance().isAdReady(slotId)
    val flowSign = adParams.flowKey
    EventReporter.report(
      flowSign,
        if (isReady) TextCipher.decode(byteArrayOf(), 144) else TextCipher.decode(byteArrayOf(), 28),
        slotId,
        ScreenController.getInstance().findHost(slotId)?.type ?: TextCipher.decode(byteArrayOf(), 28),
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) 
            TextCipher.decode(byteArrayOf(), 58)
        else 
            TextCipher.decode(byteArrayOf(), 201)
    )
    return isReady
  }

  fun hasCustomText(): Boolean {
    return !adParams.stepAdName1.isNullOrEmpty()
  }

  fun hasDescription(): Boolean {
    return !adParams.stepAdName2.isNullOrEmpty()
  }

  fun getParamsMap(): Map<String, String> {
    return adParams.params.orEmpty()
  }

  fun getParamsMapWith(value: String): Map<String, String> {
    val map = adParams.params.orEmpty().toMutableMap()
    map[TextCipher.decode(byteArrayOf(), 28)] = value
    return map
  }

  // The report parameters, plain and with a message, as the ad status consumer (StatusEventConsumer) names them.
  val paramsMap: Map<String, String> @JvmName("paramsMap") get() = getParamsMap()

  fun buildReportParams(message: String): Map<String, String> = getParamsMapWith(message)

  fun closeAd(activity: FragmentActivity) {
    finished.compareAndSet(false, true)
    activity.finish()
  }

  suspend fun awaitPendingResult(timeoutMs: Long): Boolean {
    val logger = ConfigTags.getSecondTag()
    // Decodes in place: each byte is XORed with the one before it, the first with a fixed key.
    logger.log(TAG + ' ' + TextCipher.decode(byteArrayOf(), 171) + timeoutMs)
    // Polls every 100 ms until a pending result is set or the timeout runs out.
    return withTimeoutOrNull(timeoutMs) {
      while (pendingResults.value == null) {
        delay(100)
      }
      true
    } ?: false
  }
}
