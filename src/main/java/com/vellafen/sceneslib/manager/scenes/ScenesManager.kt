package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.scenes.guide.SceneGuideBase

/**
 * The scene registry: each scene card ([SceneGuideBase]) stands under its scene type, and a scene is opened by its
 * type (the card checks its permission and starts the scene's page). It also holds the switches that the scene
 * cards and landing pages read.
 */
class ScenesManager private constructor() {

    /** How the scene cards are shown; the cards tell the modes apart by their ordinals. */
    enum class DisplayMode {
        NORMAL,
        ONE_KEY
    }

    private val scenes = LinkedHashMap<Int, SceneGuideBase>()

    val allInstances: Map<Int, SceneGuideBase>
        get() = scenes

    var displayMode = DisplayMode.NORMAL

    /** The user came to the scene from its entry (the landing report shows the recent scene then). */
    var isCome = false

    var showSize = false
    var speedLandingEnabled = true
    var cleanLandingEnabled = true
    var expandHeader = false
    var mixExperiment = false
    var enabled = false
    var guideEnabled = false
    var fixedTextMode = false
    var firstScene = false
    var showOneKeyScene = false
    var newUser = false
    var simpleMode = false

    fun getScenesCacheMap(): Map<Int, SceneGuideBase> = scenes

    fun registerScene(type: Int, scene: SceneGuideBase) {
        scenes[type] = scene
    }

    fun register(scene: SceneGuideBase) {
        registerScene(scene.getCacheInfo().type, scene)
    }

    fun addScenes(scene: SceneGuideBase) {
        register(scene)
    }

    fun getScene(type: Int): SceneGuideBase? = scenes[type]

    fun getScenes(type: Int): SceneGuideBase? = getScene(type)

    fun getScenesInfo(type: Int): SceneGuideBase? = getScene(type)

    fun getGuide(type: Int): SceneGuideBase? = getScene(type)

    /** Opens the scene of [type]; false when no scene stands under it. */
    fun startScene(context: Context, type: Int): Boolean {
        val scene = getScene(type) ?: return false
        return scene.handleAction(context)
    }

    fun openScene(context: Context, type: Int): Boolean = startScene(context, type)

    fun launch(context: Context, type: Int): Boolean = startScene(context, type)

    fun launchScenes(context: Context, type: Int): Boolean = startScene(context, type)

    fun enterSceneAsync(context: Context, type: Int): Boolean = startScene(context, type)

    fun isShowSize(): Boolean = showSize
    fun isSpeedLandingEnabled(): Boolean = speedLandingEnabled
    fun isCleanLandingEnabled(): Boolean = cleanLandingEnabled
    fun shouldExpandHeader(): Boolean = expandHeader
    fun isMixExperiment(): Boolean = mixExperiment
    fun isEnabled(): Boolean = enabled
    fun isGuideEnabled(): Boolean = guideEnabled
    fun isFixedTextMode(): Boolean = fixedTextMode
    fun isFirstScene(): Boolean = firstScene
    fun shouldShowOneKeyScene(): Boolean = showOneKeyScene
    fun getIsNewUser(): Boolean = newUser
    fun isSimpleMode(): Boolean = simpleMode

    companion object {
        @JvmStatic
        val instance: ScenesManager by lazy { ScenesManager() }

        @JvmStatic
        @JvmName("obtain")
        fun getInstance(): ScenesManager = instance

        @JvmStatic
        fun get(): ScenesManager = instance

        @JvmStatic
        fun getSceneInstance(): ScenesManager = instance
    }
}
