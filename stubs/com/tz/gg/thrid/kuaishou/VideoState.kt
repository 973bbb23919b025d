// Stand-in for the KuaiShou content module's video state (com.tz.gg.thrid.kuaishou), which is not served: the content
// page's video listener events, one per callback.
package com.tz.gg.thrid.kuaishou

enum class VideoState { PLAY_START, PLAY_PAUSED, PLAY_RESUME, PLAY_COMPLETED, PLAY_ERROR }
