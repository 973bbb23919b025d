/*
 * Loads the tool list in the background and publishes it through an observable, then handles taps
 * on tools. A tap first maps the item's type code to a label, reports an event carrying that
 * label, and then runs the action for that code. Most actions read one flashlight-related state
 * from a newly created cache and log it, and one code toggles the torch. Some failures and every
 * unknown code end in the cleanup failure dialog.
 */
package app.tools.menu

import android.content.Context
import app.bootstrap.ListenerDispatcher
import app.cache3.CacheFactory
import strings.codec.StringDecoder as EventHelper
import strings.codec.StringDecoder as StringCodec
import app.net.util.AppLog
import app.net.util.ScopeUtil
import app.networktest.cleanupdialog.CleanupFailureDialog
import app.tools.menu.torch.TorchController
import cleanup.icon.model.IconItem
import cleanup.icon.model.IconList
import cleanup.icon.source.IconSource
import support.observable.ObservableValue
import strings.codec.StringDecoder as TextDecoder
import ui.binding.base.BaseViewModel

class ToolsViewModel(val repository: IconSource) : BaseViewModel() {

    /**
     * Has no value until the coroutine started in init finishes, so observers must cope with an
     * empty start.
     */
    val toolsLiveData = ObservableValue<IconList>()

    init {
        // Loading starts as soon as the view model is constructed, so no separate load call is
        // needed.
        ScopeUtil.launchScoped(this) {
            toolsLiveData.setValue(loadToolsData())
        }
    }

    suspend fun loadToolsData() : IconList {
        val iconItems = repository.loadItems()
        // Mutates each item in place, giving it the icon resource that the repository returns for
        // its type. An empty source yields an empty IconList.
        iconItems.forEach {
            iconItem -> iconItem.iconRes = repository.getIconRes(iconItem.type)
        }
        return IconList(iconItems)
    }

    fun reportStateOne(context: Context) {
        // Each call builds a fresh cache through CacheFactory instead of reusing one, and appends
        // the returned value to the log message.
        val enable = CacheFactory.createCache().flashlight.isTorchSupported(context)
        AppLog.log(TextDecoder.decode(byteArrayOf(), 165), StringCodec.decode(byteArrayOf(), 88) + enable)
    }

    fun reportStateTwo(context: Context) {
        val status = CacheFactory.createCache().flashlight.isTorchOn(context)
        AppLog.log(TextDecoder.decode(byteArrayOf(), 16), StringCodec.decode(byteArrayOf(), 56) + status)
    }

    fun onToolClick(context: Context, item: IconItem) {
        val type = item.type
        // This default stays when the type matches none of the eight codes. For example, type 999
        // keeps this label, is still reported, and then falls to the else branch below.
        var kind = StringCodec.decode(byteArrayOf(), 152)

        when (type) {
            111 -> kind = StringCodec.decode(byteArrayOf(), 167)
            211 -> kind = TextDecoder.decode(byteArrayOf(), 173)
            311 -> kind = StringCodec.decode(byteArrayOf(), 28)
            411 -> kind = TextDecoder.decode(byteArrayOf(), 33)
            511 -> kind = StringCodec.decode(byteArrayOf(), 94)
            611 -> kind = StringCodec.decode(byteArrayOf(), 184)
            711 -> kind = TextDecoder.decode(byteArrayOf(), 31)
            811 -> kind = TextDecoder.decode(byteArrayOf(), 108)
        }
        // The event is reported before the action runs, so it is recorded even when the action
        // later throws.
        val params = EventHelper.createParams(byteArrayOf(), 234, kind)
        params.put(StringCodec.decode(byteArrayOf(), 126), kind)
        EventHelper.report(byteArrayOf(), 171, ListenerDispatcher, params)
        when (type) {
            111 -> {
                // Exceptions from the state query are caught here. The stack trace is printed and
                // the dialog is shown instead of letting the tap crash.
                try {
                    reportStateOne(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CleanupFailureDialog.show(context)
                }
            }
            211 -> {
                try {
                    reportStateTwo(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CleanupFailureDialog.show(context)
                }
            }
            311 -> {

                // Unlike codes 111 and 211, this query has no try block, so an exception here
                // propagates to the caller. The same holds for codes 411, 611, 711 and 811.
                val device = CacheFactory.createCache().flashlight.isInstalled(context)
                AppLog.log(TextDecoder.decode(byteArrayOf(), 238), TextDecoder.decode(byteArrayOf(), 89) + device)
            }
            411 -> {

                val background = CacheFactory.createCache().flashlight.isEnabled(context)
                AppLog.log(TextDecoder.decode(byteArrayOf(), 232), TextDecoder.decode(byteArrayOf(), 26) + background)
            }
            511 -> {

                // Toggles based on the controller's flag. For example, if the flag is false the
                // tap calls turnOn, and the next tap, once the flag is true, calls turnOff.
                if (!TorchController.torchEnabled) {
                    try {
                        TorchController.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CleanupFailureDialog.show(context)
                    }
                } else {
                    try {
                        TorchController.turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CleanupFailureDialog.show(context)
                    }
                }
            }
            611 -> {
                val thread = CacheFactory.createCache().flashlight.isRunning(context)
                AppLog.log(TextDecoder.decode(byteArrayOf(), 154), StringCodec.decode(byteArrayOf(), 204) + thread)
            }
            711 -> {
                val viewIdx = CacheFactory.createCache().flashlight.isPermitted(context)
                AppLog.log(TextDecoder.decode(byteArrayOf(), 228), TextDecoder.decode(byteArrayOf(), 251) + viewIdx)
            }
            811 -> {
                val create = CacheFactory.createCache().flashlight.isSupported(context)
                AppLog.log(StringCodec.decode(byteArrayOf(), 101), StringCodec.decode(byteArrayOf(), 251) + create)
            }
            else -> {
                // Any type outside the eight handled codes only shows the failure dialog after the
                // event has been reported.
                CleanupFailureDialog.show(context)
            }
        }
    }

    companion object {
        // Runs once when the class is loaded.
        init {
            // The decoded value is discarded, so only the call itself has an effect.
            StringCodec.decode(byteArrayOf(), 47)
        }
    }

}
