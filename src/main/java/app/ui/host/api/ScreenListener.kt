/*
 * Callback that takes a view host and an ad view creator, returning a Boolean.
 */
package app.ui.host.api

import app.ad.view.binding.AdViewCreator

/**
 * 屏幕监听器
 */
interface ScreenListener {

    fun onEvent(wrapping: ViewHost, binder: AdViewCreator): Boolean

    fun close()
}
