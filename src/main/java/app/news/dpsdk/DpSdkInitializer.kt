/*
 * Starts DPSdk with a fixed config and stops with an error event once three attempts have been
 * counted. This object only reads initAttempts and never writes initResult.
 */
package app.news.dpsdk

import android.content.Context
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import app.ui.fragment.host.EventNames
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.MutableLiveData
import strings.codec.StringDecoder

object DpSdkInitializer {
    @JvmField
    val initAttempts = AtomicInteger(0)
    @JvmField
    val initResult = MutableLiveData<Boolean>()

    init {
        StringDecoder.decode(byteArrayOf(), 7)
    }

    @JvmStatic
    fun init(context: Context) {
        // At a count of 3 or more (for example 3), the count is appended to the message, an error
        // event is sent, and DPSdk.init is not called.
        if (initAttempts.get() >= 3) {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 51)).append(initAttempts.get())
            EventNames.error(
                StringDecoder.decode(byteArrayOf(), 127),
                BuilderDecoder.appendAndBuild(byteArrayOf(), 221, builder)
            )
            return
        }
        // Debug mode is on, AppLog setup is off, and init callbacks go to SdkInitializer.INSTANCE.
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitializer.INSTANCE)
            .build()
        DPSdk.init(context, ByteStringDecoder.decode(byteArrayOf(), 221), config)
    }
}
