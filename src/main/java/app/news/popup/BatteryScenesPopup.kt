package app.news.popup

import kotlinx.coroutines.Dispatchers
import androidx.fragment.app.Fragment
import app.di.AppComponentHolder
import app.common.device.battery.BatteryMonitor
import app.crash.report.ProcessUtils
import app.model.ResultCallback
import app.news.popup.scenes.core.checker.AdChecker
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.launcher.model.NewsTipConfig
import app.scenes.click.BatterySceneFragment
import cn.app.main.R.drawable as PopupConstants
import app.log.Log2
import strings.codec.StringDecoder
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder as StringCipher

/**
 * 电池优化场景弹窗
 */
class BatteryScenesPopup: AdChecker() {
    private val database by lazy {
        val application = AppComponentHolder.baseAppComponent.application()
        // 首次使用时创建数据库单例
        synchronized(ScenesBatteryDatabase) {
            if (ScenesBatteryDatabase.instance == null) {
                ScenesBatteryDatabase.instance = ScenesBatteryDatabase.buildDatabase(application)
            }
            ScenesBatteryDatabase.instance!!
        }
    }
    private val repository by lazy { database.scenesBatteryDao() }

    override fun getPopupLayout(): Int = PopupConstants.news_tp__pop_danliangxj

    override fun createConfig(): MenuEntry = MenuEntry(
        8,
        StringCipher.decode(byteArrayOf(), 179),
        StringCipher.decode(byteArrayOf(), 63),
        "",
        StringCipher.decode(byteArrayOf(), 192),
        StringCipher.decode(byteArrayOf(), 13),
        StringDecoder.decode(byteArrayOf(), 230),
        StringCipher.decode(byteArrayOf(), 170),
        StringDecoder.decode(byteArrayOf(), 33)
    ).apply{
        selectedIndex = 23
        setTooltip("")
    }

    override suspend fun checkBatteryLevel(scenes: Any): Boolean {
        val weakBatteryThreshold = BatteryMonitor.lowBattery.level
        val currentTime = System.currentTimeMillis()
        val halfHourAgo = currentTime - 30 * 60 * 1000 // 半小时前的时间戳

        val weakCount: Int = withContext(Dispatchers.IO) {
            repository.countLowBattery(currentTime, weakBatteryThreshold, halfHourAgo)
        }
        Log2.logDebug(
            StringCipher.decode(byteArrayOf(), 233),
            StringDecoder.decode(byteArrayOf(), 207) + weakCount
        )

        // 超过阈值才需要展示
        if (weakCount < 10) return false
        popupConfig().onDataUpdated(weakCount.toString())

        repository.clearAll()
        return true // 满足条件
    }

    override fun createScenes(): AppGroup {
        return AppGroup(
            StringCipher.decode(byteArrayOf(), 23),
            "",
            mutableListOf<NewsTipConfig>().apply {
                add(
                    NewsTipConfig(
                        StringCipher.decode(byteArrayOf(), 187),
                        {
                            repository.clearAll()
                            true
                        }
                    )
                )
                add(
                    NewsTipConfig(
                        StringDecoder.decode(byteArrayOf(), 239),
                        {
                            ProcessUtils.killBackgroundApps()
                            delay(700L)
                            true
                        }
                    )
                )

                add(
                    NewsTipConfig(
                        StringCipher.decode(byteArrayOf(), 55),
                        {
                            delay(700L)
                            true
                        }
                    )
                )
            }
        )
    }

    override fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment {
        return BatterySceneFragment.newInstance { fragment, shown, _ ->
            callback.onResult(fragment, shown)
        }
    }

}
