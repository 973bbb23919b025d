package com.base.framework.core.app.host

/** The page that hosts the short-video tab, under the name the tab container's model imports. */
typealias VideoService = app.media.kit.video.service.VideoService
