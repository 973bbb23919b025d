package app.cpu.model

import app.valmeto.loader.CpuAdLoader

/**
 * The CPU feed's host (CpuFeedSource): it keeps the CPU loader whose font size its page requests carry; its view
 * binder's font size consumer sets the stored size on that loader.
 */
abstract class CpuFeedHost {
    internal abstract val schedulerLazy: Lazy<CpuAdLoader>

    inner class ViewBinder {
        val outer: CpuFeedHost
            get() = this@CpuFeedHost
    }
}
