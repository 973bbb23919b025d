package app.storage

import com.tencent.mmkv.MMKV

/** The store of the home's card lists ([SecondaryScreenConfig.schedulerLazy], a key-value store of its own). */
object LanguageUtils {

    class SecondaryScreenConfig(@JvmField val schedulerLazy: MMKV)

    private val config by lazy { SecondaryScreenConfig(MMKV.mmkvWithID("home_cards")) }

    @JvmStatic
    fun getSecondarylScreenconfig(): SecondaryScreenConfig = config
}
