package scenes.task

import app.ad.splash.viewmodel.AdViewModel
import app.ad.splash.viewmodel.PopupScenesLoop
import app.model.Consumer
import kotlinx.coroutines.CoroutineScope

/**
 * The scene task page's load job, launched in its view model's scope: it runs the page's scenes one after another
 * (the popup scenes loop) and hands the result to [onFinished].
 */
class SceneTaskLoader(
    private val viewModel: AdViewModel,
    private val onFinished: Consumer<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PopupScenesLoop(viewModel, Consumer<Boolean> { onFinished.accept(it) }).run()
    }
}
