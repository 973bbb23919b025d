package app.scenes.trigger

/** The scene triggers' on/off switch: the home's scene registry turns it on; the scene event receiver reads it. */
class SceneSwitch private constructor() {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmStatic
        val instance: SceneSwitch by lazy { SceneSwitch() }
    }
}
