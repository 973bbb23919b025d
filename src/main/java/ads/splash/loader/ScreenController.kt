package ads.splash.loader

import app.ads.core.model.Checks
import app.model.Consumer
import app.model.Result2
import app.ad.model.AdResult
import app.ad.model.AdUnitId
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import app.ad.request.ParameterList
import androidx.lifecycle.MutableLiveData

/**
 * 屏幕控制器 (单例)
 *
 * - hostStack: 当前参数列表的容器
 * - providers: 广告单元的容器
 * - callbacks: 回调列表
 * - listeners: 参数监听列表
 * - extras: 附加参数 (按插入顺序保存)
 */
class ScreenController private constructor() {

    val providers: MutableLiveData<Result2<AdUnitId>> = MutableLiveData()
    val argNames = mutableListOf<String>()
    val extraKeys = mutableListOf<String>()
    val tags = mutableListOf<String>()
    val hostStack = MutableLiveData<Result2<ParameterList>>()
    /** The ad positions as they come: what the splash ad page waits for. */
    val liveData: MutableLiveData<Result2<ParameterList>> get() = hostStack
    val splashAdState: MutableLiveData<Result2<ParameterList>> get() = hostStack
    val extras = mutableMapOf<String, Long>()
    var callbacks = mutableListOf<Consumer<AdResult<AdRequest>>>()
    var listeners = mutableListOf<Checks<AdParameter, Boolean>>()
    var visible: Boolean = false
    var closing: Boolean = false
    /** Set at the SDK's start from the debug marker (CacheDebugger.checkMarker). */
    var mutedFlag: Boolean = false

    /** 当前的参数列表, 没有则为 null */
    fun currentHost(): ParameterList? = hostStack.getValue()?.value
    fun getCurrentHost(): ParameterList? = currentHost()
    val timeouts: MutableMap<String, Long> get() = extras
    operator fun invoke(): ScreenController = this

    fun addListener(listener: Checks<AdParameter, Boolean>): ScreenController {
        listeners.add(listener)
        return this
    }

    companion object {
        /** 单例 */
        val instance: ScreenController by lazy { ScreenController() }

        @JvmName("instanceOf") fun getInstance(): ScreenController = instance
    }

    fun putExtra(key: String, value: Long): ScreenController {
        extras[key] = value
        return this
    }

    /** 在当前参数列表中按名称查找 */
    fun findHost(name: String): AdParameter? = currentHost()?.find(name, 0)
}
