/*
 * Pairs a VideoService with an optional tab configuration; params may be null.
 */
package app.news.loader

import app.config.remote.TabConfig
import app.media.kit.video.service.VideoService

class VideoPayload(@JvmField val service: VideoService, @JvmField val params: TabConfig.SdkTab?)
