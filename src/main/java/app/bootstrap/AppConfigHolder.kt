/*
 * Holds one AppCfgState per slot key taken from the SizeProvider, all of them sharing one
 * FeatureFlags.
 */
package app.bootstrap

import android.util.SparseArray
import app.core.api.FeatureFlags
import app.core.api.SizeProvider
import com.tz.gg.appproxy.AppCfgState

class AppConfigHolder(
    val provider: SizeProvider,
    val callback: FeatureFlags
) {

    val states = SparseArray<AppCfgState>()

    init {
        // SparseArray.put replaces the entry for a repeated key, so slot calls that return equal
        // values leave fewer than four states.
        states.put(provider.slotOne(), AppCfgState(callback))
        states.put(provider.slotTwo(), AppCfgState(callback))
        states.put(provider.slotThree(), AppCfgState(callback))
        states.put(provider.slotFour(), AppCfgState(callback))
    }
}
