package app.console.state

import app.config.remote.RemoteConfig

// A feed entry as the console's state line (ConsoleStateFormatter) writes it: its fields in the order the entry's
// own toString gives them (k1, l1, then its paths), the m1 value as the bracketed suffix.

/** The entry's name: its k1 value. */
val RemoteConfig.FeedEntry.title: String get() = k1Value

/** The entry's value: its l1 value. */
val RemoteConfig.FeedEntry.value: String get() = l1Value

/** The entry's suffix: its m1 value. */
val RemoteConfig.FeedEntry.suffix: String get() = m1Value

/** The entry's items: its paths. */
val RemoteConfig.FeedEntry.items: List<String>? get() = paths

/** Writes one of the entry's items (a path) into the state line as it is. */
object EntryItemTransform : (String) -> CharSequence {
    override fun invoke(item: String): CharSequence = item
}
