/*
 * BaseStateHolder variant constructed from a payload and a video state.
 */
package app.ui.state

import com.tz.gg.thrid.kuaishou.VideoState

class VideoStateHolder(payload: Any, state: VideoState): BaseStateHolder(payload)
