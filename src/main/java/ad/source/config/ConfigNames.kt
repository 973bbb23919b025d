package ad.source.config

import ad.loader.AdLoadManager
import ad.session.manager.ActivityTracker
import ads.splash.loader.ScreenController
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ad.cache.AdPool
import app.ad.request.AdParameter
import app.ad.request.ParameterList
import app.model.Result2
import com.vimedia.core.kinetic.config.ADConfig

/** Loads the ad config's position list into the app's parameter list. */
class PositionListLoader(private val positions: ADConfig.ADPositionList) {
    fun load(): ParameterList = positions(positions)
}

/** The positions' result as the config helper reads it: the screen controller's position list. */
val ScreenController.schedulerLazy: MutableLiveData<Result2<ParameterList>>
    get() = hostStack

/** The latest value that the holder has. */
fun <T> MutableLiveData<T>.current(): T? = value

/** Hands the value to the holder: set on the main thread, posted from any other. */
fun <T> MutableLiveData<T>.takeLast(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

val ActivityTracker.Companion.sharedInstance: Lazy<ActivityTracker>
    get() = lazyOf(ActivityTracker.instance)

val AdLoadManager.Companion.sharedInstance: AdLoadManager
    get() = AdLoadManager.getInstance()

/** The pool's positions of a priority in the list (its placements). */
fun AdPool.getPositions(list: ParameterList, priority: Int): List<AdParameter>? = getPlacements(list, priority)

/** Whether the pool has a usable ad for the position. */
fun AdPool.isCached(parameter: AdParameter): Boolean = isAvailable(parameter)
