// Stand-in for the ad SDK's remote config center, which is not served: init makes the server stand-in the source of
// the SDK's config updates (CoreNative's config source). An update reads the config (appCfg/v31) from the server
// stand-in: the MM config is its ad SDK section's values (GlobalConfig's parameters), the ad config that section's
// position list (ADConfig's current config; no list, no positions). No answer: FAIL_NET; an unreadable one:
// FAIL_CONFIG_ERROR.
package app.remote.setup

import android.app.Application
import app.platform.sdk.core.provider.GlobalConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vimedia.core.kinetic.api.Constant
import com.vimedia.core.kinetic.config.ADConfig
import com.vimedia.core.kinetic.jni.CoreNative
import java.io.IOException
import java.net.URL

object RemoteConfigCenter {
    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        CoreNative.setConfigSource(::update)
    }

    private fun update(type: Constant.CFGTYPE): Constant.CFGCODE {
        val section: JsonObject = try {
            val text = URL(server.LocalServer.baseUrl() + "appCfg/v31").readText()
            JsonParser.parseString(text).asJsonObject.getAsJsonObject("adSdkConfig") ?: JsonObject()
        } catch (e: IOException) {
            return Constant.CFGCODE.FAIL_NET
        } catch (e: RuntimeException) {
            return Constant.CFGCODE.FAIL_CONFIG_ERROR
        }
        when (type) {
            Constant.CFGTYPE.CTYPE_MM -> GlobalConfig.params = section.entrySet()
                .filter { it.value.isJsonPrimitive }
                .associate { it.key to it.value.asString }
            Constant.CFGTYPE.CTYPE_AD -> {
                val positions = ADConfig.ADPositionList()
                section.getAsJsonArray("positions")?.forEach {
                    val position = it.asJsonObject
                    positions.add(ADConfig.ADPosition(
                        position.get("name")?.asString, position.get("type")?.asString, position.get("id")?.asString))
                }
                ADConfig.setCurrent(ADConfig(positions))
            }
            else -> return Constant.CFGCODE.FAIL_APIGET
        }
        return Constant.CFGCODE.SUCCESS
    }
}
