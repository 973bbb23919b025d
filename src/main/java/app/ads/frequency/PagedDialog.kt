/*
 * A CacheJanitor subclass wrapping the value it is given, such as a feed entry, with its own
 * logger tag and DownloadServiceHolder's paged stage and handler.
 */
package app.ads.frequency

import app.common.log.Logger
import app.cache.janitor.CacheJanitor
import app.fragment.FragmentPipeline

class PagedDialog(value: Any) : CacheJanitor(value) {
    override fun createLogger(): Logger.Tagged =
        Logger.tag(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 128))
    override fun createStage(): FragmentPipeline.Stage = DownloadServiceHolder.PagedStage()
    override fun createHandler(): FragmentPipeline.Handler = DownloadServiceHolder.PagedHandler()
}
