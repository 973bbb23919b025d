/*
 * When there is no network and the cache has no entries, compares the stored online time with the
 * server time and runs AtWorkCoroutine once the gap reaches the record's interval. Early exits and
 * triggered runs both mark the work done under LogTags.TAG. A gap below the interval returns
 * without marking.
 */
package app.sync.work

import kotlinx.coroutines.Dispatchers
import app.bootstrap.CachePrefs
import app.cache.store.SettingsStore
import app.network.update.NetworkCheck
import app.ntptime.OnlineTimeStore
import app.ntptime.OnlineWork
import app.ntptime.ServerTime
import app.ntptime.WorkTracker
import app.common.log.Logger
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class CacheRefreshTask : OnlineWork {
    override fun execute() {
        if (NetworkCheck.isNetworkAvailable() || CachePrefs.loadState().entryCount > 0) {
            Logger.log(LogTags.TAG, StringDecoder.decode(byteArrayOf(), 81))
            WorkTracker.markDone(LogTags.TAG)
            return
        }

        // The interval is scaled by 1000, so 30 becomes 30000, and that value is compared with the
        // raw time gap.
        val cacheInt = SettingsStore.getCurrent().interval * 1000L

        val tokenTime = ServerTime.getTime()
        val difSecond = abs(OnlineTimeStore.getOnlineTime() - tokenTime)

        val builder = StringBuilder()
        ByteStringBuilder.appendDecoded(byteArrayOf(), 120, builder, difSecond)
        Logger.log(
            LogTags.TAG,
            builder.append(StringDecoder.decode(byteArrayOf(), 151)).append(cacheInt).append(']').toString()
        )

        // A gap equal to the threshold also triggers: with a threshold of 30000, a gap of 30000
        // gives 0.
        if (difSecond - cacheInt >= 0L) {
            Logger.log(LogTags.TAG, StringDecoder.decode(byteArrayOf(), 20))
            GlobalScope.launch(Dispatchers.Main) {
                AtWorkCoroutine.run()
            }
            WorkTracker.markDone(LogTags.TAG)
        }
    }
}
