package app.scan.viewmodel

import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scene view model's load job, run once its cards are registered: each registered card loads its data (its
 * data step, setPermissionCallback, as the scene cache's refresh runs it), which fills the card's description.
 */
class SceneLoadTask(private val viewModel: BaseScanViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ScenesManager.getInstance().allInstances.values.forEach { it.setPermissionCallback(null) }
    }
}
