/*
 * Renders a remote-config feed entry as one string built from its title, value and suffix, plus
 * its items when present.
 */
package app.console.state

import strings.codec.StringDecoder as StringCodec
import app.config.remote.RemoteConfig
import strings.codec.StringDecoder as TextCodec

object ConsoleStateFormatter : (RemoteConfig.FeedEntry) -> String {
    override fun invoke(entry: RemoteConfig.FeedEntry): String {
        val items = entry.items
        // Null and empty item lists take the same short form; otherwise EntryItemTransform renders
        // each item.
        return if (items.isNullOrEmpty()) {
            "${entry.title}:${entry.value}${TextCodec.decode(byteArrayOf(), 11)}${entry.suffix}]"
        } else {
            "${entry.title}:${entry.value}${StringCodec.decode(byteArrayOf(), 38)}${entry.suffix}${StringCodec.decode(byteArrayOf(), 99)}${
                items.joinToString(TextCodec.decode(byteArrayOf(), 178), transform = EntryItemTransform)
            })"
        }
    }
}
