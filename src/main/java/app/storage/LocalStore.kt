package app.storage

import com.tencent.mmkv.MMKV

/**
 * Local state of the guide pages: the step the user has reached.
 */
class LocalStore private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    val ixlaLorStep: Int
        get() = mmkv.decodeInt(KEY_GUIDE_STEP, 0)

    fun saveGuideStep(step: Int) {
        mmkv.encode(KEY_GUIDE_STEP, step)
    }

    companion object {
        private const val KEY_GUIDE_STEP = "ixla_lor_step"
        private val instanceHolder = lazy { LocalStore() }

        @JvmStatic
        fun getInstance(): LocalStore = instanceHolder.value
    }
}
