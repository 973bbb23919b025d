/*
 * Builds a ParameterList from position entries, keeping only entries whose three fields are all
 * non-null, then logs how many were kept.
 */
package ad.source.config

import ads.splash.loader.AdLogTag
import app.ad.request.AdParameter
import app.ad.request.ParameterList
import app.log3.TaggedLogger.Companion.info
import com.vimedia.core.kinetic.config.ADConfig
import java.util.ArrayList

fun positions(positions: ADConfig.ADPositionList):ParameterList{
    val list = ArrayList<AdParameter>()
    positions.forEach {
        // return@forEach skips just this entry, like continue, so one incomplete entry never stops
        // the loop.
        val type = it.o00OOO?:return@forEach
        val origin = it.type?:return@forEach
        val sidOfAmateur=it.ooO0oo?:return@forEach
        list.add(AdParameter(type,origin,sidOfAmateur))
    }
    AdLogTag.info(
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 118),
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 255) + list.size,
    )
    return ParameterList(list)
}
