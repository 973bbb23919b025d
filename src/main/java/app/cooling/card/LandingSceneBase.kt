/*
 * Provides a guide scene with id 18 and an action that takes the user through storage access
 * before opening a page. The display item's fourth field depends on whether the scenes manager has
 * its guide turned on. handleAction first requests access through either the scoped-storage path
 * or the permission path, then separately checks tree permission to choose between two routes.
 */
package app.cooling.card

import android.content.Context
import app.config2.SceneItem
import app.scenes.guide.SceneGuideBase
import app.storage2.StoragePermissionUtils
import strings.codec.StringDecoder as TextCipher
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import oOOO0O0.OooO0oO.oO0oOo00

open class LandingSceneBase : SceneGuideBase() {
    override fun createCacheInfo(): SceneItem {
        return SceneItem(
            18,
            TextCipher.decode(byteArrayOf(), 142),
            oO0oOo00.o00O0oO(byteArrayOf(), 143),
            if (ScenesManager.getInstance().isGuideEnabled()) {
                oO0oOo00.o00O0oO(byteArrayOf(), 83)
            } else {
                oO0oOo00.o00O0oO(byteArrayOf(), 113)
            },
            "",
            oO0oOo00.o00O0oO(byteArrayOf(), 202),
            oO0oOo00.o00O0oO(byteArrayOf(), 126),
            "",
            TextCipher.decode(byteArrayOf(), 99)
        )
    }

    override fun handleAction(context: Context): Boolean {
        if (StoragePermissionUtils.isScopedStorage()) {
            // The item's title is handed to the storage helper, and only a true result navigates
            // and resets the cached item.
            StoragePermissionUtils.shouldClusterFiles(context, getCacheInfo().title) { result ->
                if (result) {
                    ARouter.getInstance().build(oO0oOo00.o00O0oO(byteArrayOf(), 66)).navigation()
                    resetCache()
                }
            }
        } else {
            ensurePermission(context) { result ->
                if (result) {
                    ARouter.getInstance().build(
                        TextCipher.decode(byteArrayOf(), 70)
                    ).navigation()
                    resetCache()
                }
            }
        }
        // This check runs as soon as the request above has been started, whatever that request
        // reports. Without tree permission the route gets the title as a string extra and the
        // cached item is not reset.
        if (StoragePermissionUtils.hasTreePermission(context)) {
            ARouter.getInstance().build(
                oO0oOo00.o00O0oO(byteArrayOf(), 20)
            ).navigation()
            resetCache()
        } else {
            ARouter.getInstance().build(
                TextCipher.decode(byteArrayOf(), 161)
            ).withString(
                TextCipher.decode(byteArrayOf(), 212), getCacheInfo().title
            ).navigation()
        }
        // Every branch reports the action as handled.
        return true
    }
}
