package app.viewmodel.splash

import kotlinx.coroutines.delay

/**
 * Updates [SplashViewModel.progress] every 100 ms with the elapsed share of [duration] ms.
 * Call this as a suspend function – it returns when the timeout elapses.
 */
suspend fun SplashViewModel.loadTimeout(duration: Long) {
    val startTime = System.currentTimeMillis()
    delay(100)
    while (true) {
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed >= duration) break
        val percent = elapsed * 100f / duration
        progress.setValue(percent)
        delay(100)
    }
}
