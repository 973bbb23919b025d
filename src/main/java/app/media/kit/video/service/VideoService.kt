package app.media.kit.video.service

/**
 * The page that hosts the short-video tab (the tab's activity): the video content module's page is loaded for it
 * (app.news.loader.VideoPayload carries it with the tab's SDK ids).
 */
interface VideoService {
    /** The page's Rx support (com.base.framework.core.app.rx.RxSupport), made when first asked. */
    val rxSupport: Lazy<Any>
}
