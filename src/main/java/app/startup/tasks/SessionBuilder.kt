/*
 * Builds a NewsFeedListFragment2 from a type and route options. The options decide the fragment's
 * data source, config, first-load flag, nested flag and navigator.
 */
package app.startup.tasks

import strings.codec.StringDecoder as StringCodec
import app.news.loader.VideoRoutes
import app.startup.feed.FeedConfigs
import app.ad.feed.FeedPageSource
import app.ad.feed.NewsFeedListFragment2
import app.ad.feed.Tracker
import app.cpu.model.ChannelListLoader
import app.cpu.model.CpuChannelSource
import app.startup.feed.nAVProps
import strings.codec.StringDecoder
import reactive.functions.BiMapper

class SessionBuilder : BiMapper<Int?, VideoRoutes.RouteOptions?, NewsFeedListFragment2> {
    override fun apply(type: Int?, options: VideoRoutes.RouteOptions?): NewsFeedListFragment2 {
        // A type of 0 is rejected with an exception; null or any other value goes on.
        if (type != null && type == 0) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 39))
        }
        // Uses the default config when the options' target is null.
        val config = options?.target ?: FeedConfigs.defaultConfig

        // Null options throw NullPointerException here.
        val preload = options!!.preload
        val cache = options.cache
        val useChannelListLoader = options.useChannelListLoader

        val fragment = NewsFeedListFragment2()
        // If the config allows its SDK type, a true flag picks ChannelListLoader and any other
        // value picks CpuChannelSource. Otherwise the source is a FeedPageSource built from a
        // decoded string.
        fragment.source = if (config.isSdkTypeAllowed()) {
            when (useChannelListLoader) {
                true -> ChannelListLoader()
                else -> CpuChannelSource()
            }
        } else {
            FeedPageSource(StringCodec.decode(byteArrayOf(), 219))
        }
        fragment.config = config
        fragment.isFirstLoad = preload
        fragment.nested = cache

        // cache sets both nested and the navigator: true gives nAVProps, anything else gives a
        // Tracker.
        fragment.navigator = when (cache) {
            true -> nAVProps()
            else -> Tracker("")
        }
        return fragment
    }
}
