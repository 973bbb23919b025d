package app.component

import app.config.remote.RemoteConfig

/** What a routed page's factory is given with its feed entry: the holder of that entry. */
open class ComponentHolder(@JvmField val entry: RemoteConfig.FeedEntry)
