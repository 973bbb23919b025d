/*
 * Supplies app and SDK details for the SdkInfo interface, reading package name, app id, channel
 * and two further metadata values through baseAppComponent's context. Those values come from
 * manifest metadata or the PackageManager. Listener, prepare, lifecycle and release calls do
 * nothing, and the extra name, id and value are empty strings. Feature checks go to a
 * DisabledFeatures instance, and readiness is an ObservableValue that starts false. init only
 * posts a message on the EventHub event stream.
 */
package app.cache.holder.feature

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.base.data.live.ObservableValue
import app.base.data.meta.MetaDataReader
import app.di.baseAppComponent
import app.core.api.FeatureFlags
import app.core.api.SdkInfo
import app.core.api.SdkListener
import app.messaging.bus.EventHub
import app.messaging.event.Message
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as TextDecoder

class AppInfoImpl : SdkInfo {
    val readyState = ObservableValue(false)
    val features = DisabledFeatures()

    override fun release() {
    }

    override fun setListener(listener: SdkListener) {
    }

    override fun prepare() {
    }

    override fun extraName(): String? {
        return ""
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }
    /**
     * Slot keys are fixed at 1 to 4, and -1 is returned for an invalid slot.
     */
    override fun slotOne(): Int = 1

    override fun slotTwo(): Int = 2

    override fun slotThree(): Int = 3

    override fun slotFour(): Int = 4

    override fun invalidSlot(): Int = -1

    override fun extraId(): String? {
        return ""
    }

    override fun productCode(): String {
        return TextDecoder.decode(byteArrayOf(), 236)
    }

    override fun getPackageName(): String {
        return baseAppComponent.context().packageName
    }

    override fun getAppId(): String {
        val baseApplication = baseAppComponent.context()
        // Looks up the app id through MetaDataReader under a decoded key.
        return MetaDataReader.read(baseApplication, StringCodec.decode(byteArrayOf(), 45), "")
    }

    override fun getChannel(): String {
        val baseApplication = baseAppComponent.context()
        // Unlike the other metadata reads, the value passed as the third argument here is itself a
        // decoded string instead of a literal.
        return MetaDataReader.read(
            baseApplication,
            StringCodec.decode(byteArrayOf(), 7),
            StringCodec.decode(byteArrayOf(), 23)
        )
    }

    override fun getAppName(): String {
        val component = baseAppComponent
        val application = component.context()
        val packageName = application.packageName
        // A missing package makes getPackageInfo throw NameNotFoundException, which is printed and
        // turned into an empty name. The label, a CharSequence, is converted to String at the end.
        return try {
            val packInfo = application.packageManager.getPackageInfo(packageName, 0)
            try {
                packInfo.applicationInfo!!.loadLabel(application.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }.toString()
    }

    override fun getAppVersion(): String {
        val component = baseAppComponent
        val application = component.context()
        val packageName = application.packageName
        // versionName starts empty, so a missing package returns an empty version after the stack
        // trace is printed.
        var versionName = ""
        try {
            val pi = application.packageManager.getPackageInfo(packageName, 0)
            versionName = pi.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    override fun extraValue(): String {
        return ""
    }

    override fun sdkTag(): String {
        return TextDecoder.decode(byteArrayOf(), 49)
    }

    override fun displayCode(): String {
        return productCode()
    }

    override fun extraMetaValue(): String {
        val baseApplication = baseAppComponent.context()
        return MetaDataReader.read(baseApplication, StringCodec.decode(byteArrayOf(), 103), "")
    }

    override fun mainMetaValue(): String {
        val baseApplication = baseAppComponent.context()
        return MetaDataReader.read(baseApplication, StringCodec.decode(byteArrayOf(), 70), "")
    }

    override fun featureFlags(): FeatureFlags {
        // Each check in DisabledFeatures returns false.
        return features
    }

    override fun readyFlag(): ObservableValue<Boolean> {
        // The same ObservableValue instance is returned on every call.
        return readyState
    }

    override fun init(context: Context) {
        // Emits a Message, built from fixed numbers and a decoded text, to the shared EventHub's
        // events stream.
        val events = EventHub.getInstance().events
        val text = StringCodec.decode(byteArrayOf(), 223)
        events.emit(Message(1, text, null, 4))
    }
}
