/*
 * A concrete feed source whose channel list comes from a CpuChannelSource.
 */
package app.cpu.model

import android.content.Context
import app.ad.feed.ApiHolder

class DefaultCpuFeedSource(
    placementId: String,
    context: Context,
    appId: String,
) : CpuFeedSource(placementId, context, appId) {

    val channelSource: ApiHolder.ListApi = CpuChannelSource()

}
