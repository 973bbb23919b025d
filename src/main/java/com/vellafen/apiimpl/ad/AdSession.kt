package com.vellafen.apiimpl.ad

import ad.session.manager.SessionStatusCallback
import ads.splash.loader.AdLogTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.loader.AdLoadTask
import app.ad.logging.AdViewHolder
import app.ad.model.AdResult
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import app.ad.view.binding.AdViewCreator
import app.model.Consumer
import app.model.ResultCallback
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.lang.ref.SoftReference

/**
 * One ad shown in one host: loads the ad of [parameter] for [request], shows it in the host once it is loaded,
 * reports each status to [callback], and closes with the host's owner.
 */
class AdSession(
    val request: AdRequest,
    val parameter: AdParameter,
    val callback: Consumer<AdResult<AdRequest>>,
) : ScreenListener, LifecycleEventObserver {
    private var task: AdLoadTask? = null
    private val viewHolder = AdViewHolder()
    private var creator: AdViewCreator? = null
    private var closed = false

    /** Starts loading the ad that is to be shown in [host] (built by [creator], or the ad's own layout). */
    fun start(host: ViewHost, creator: AdViewCreator?) {
        viewHolder.containerRef = SoftReference(host)
        this.creator = creator
        (request.listener as? LifecycleOwner)?.lifecycle?.addObserver(this)
        @Suppress("UNCHECKED_CAST")
        val task = AdLoadTask(request, parameter, SessionStatusCallback(this) as ResultCallback<AdStatus, String>)
        this.task = task
        task.load()
    }

    /** A status of the load task: a loaded ad is shown; each status goes on to the caller. */
    fun updateStatus(status: AdStatus, message: String) {
        if (closed) return
        AdLogTag.info(parameter.name, "$status $message")
        if (status == AdStatus.LOAD_SUCCESS && !show()) {
            report(AdStatus.SHOW_FAILED, message)
            return
        }
        report(status, message)
        if (status == AdStatus.ERROR || status == AdStatus.CLOSE || status == AdStatus.CLOSED) {
            close()
        }
    }

    private fun report(status: AdStatus, message: String) {
        status.toApiStatus()?.let { callback.accept(AdResult(request, it, message)) }
    }

    private fun show(): Boolean {
        val task = task ?: return false
        val controller = task.controller ?: return false
        return try {
            val view = controller.createAdView(parameter.name, viewHolder, creator, task)
            viewHolder.showView(view, parameter.name)
            true
        } catch (e: Exception) {
            AdLogTag.error(parameter.name, e.toString())
            false
        }
    }

    /** Shows the loaded ad again, in another host (a recycled list item). */
    override fun onEvent(wrapping: ViewHost, binder: AdViewCreator): Boolean {
        if (closed) return false
        viewHolder.containerRef = SoftReference(wrapping)
        creator = binder
        return show()
    }

    override fun close() {
        if (closed) return
        closed = true
        (request.listener as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        task?.cancel()
        task = null
        viewHolder.container?.parent?.removeAllViews()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) close()
    }
}
