/*
 * Loads a flat list of key/value items from an XML stream that subclasses supply, and caches them
 * as a list and as a map by key. parseXml opens the stream, moves to the root element, lets
 * parseItems collect each child element's name and text, then replaces both caches together under
 * a lock. getItems parses on demand while the list is empty and reports failures instead of
 * throwing. getValueForKey reads only the map, so it returns empty until a parse has run.
 * AssetLoader reads the XML from an asset path.
 */
package app.device

import android.content.Context
import java.io.InputStream
import java.io.InputStreamReader
import app.di.AppComponentHolder
import app.common.log.Logger.AdViewRegistry
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlResourceLoader {

    /**
     * Empty until a parse succeeds; getItems treats empty as the signal to parse.
     */
    private var items: List<Item> = ArrayList()
    /**
     * Rebuilt from each parsed list, so with duplicate keys the later item wins.
     */
    private val itemsByKey = HashMap<String, Item>(16)

    /**
     * 列表项 key,value
     */
    class Item(var key: String,var value: String) {


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Item && key == other.key && value == other.value
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
             result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 246)).append(key)
                .append(TextDecoder.decode(byteArrayOf(), 232)).append(value)
            return BuilderDecoder.buildText(byteArrayOf(), 68, builder)
        }


    }

    abstract fun openStream(): InputStream

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun parseXml() {
        val parserFactory = XmlPullParserFactory.newInstance()
        val parser = parserFactory.newPullParser().apply {
            setFeature(StringDecoder.decode(byteArrayOf(), 182), false)
        }

        openStream().use { stream ->
            InputStreamReader(stream, StringDecoder.decode(byteArrayOf(), 73)).use { reader ->
                parser.setInput(reader)
                // Advance to the root element
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                // parseItems requires the parser to sit on the root START_TAG, which the loop
                // above guarantees.
                val parsed = parseItems(parser)
                // The lock makes the list and the map change together.
                synchronized(this) {
                    items = parsed
                    itemsByKey.clear()
                    repeat(parsed.size) { i ->
                        val item = parsed[i]
                        itemsByKey[item.key] = item
                    }
                }
            }
        }
    }

    fun getItems(): List<Item> {
        // A file with no items stays empty, so every call parses again.
        if (items.isEmpty()) {
            try {
                parseXml()
            } catch (ex: Exception) {
                // On failure, the error is reported with rootTag, and the current list, possibly
                // empty, is returned.
                val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 146)).append(rootTag)
                AdViewRegistry.reportError(
                    ex, BuilderDecoder.buildMessage(byteArrayOf(), 46, builder)
                )
            }
        }
        return items
    }

    fun parseItems(parser: XmlPullParser): List<Item> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        
        val list = ArrayList<Item>()
        var current: Item? = null
        // For example, <root><a>1</a><b>2</b></root> yields the items a=1 and b=2.
        while (true) {
            if (
                parser.next() == XmlPullParser.END_TAG &&
                parser.name == rootTag
               ) break

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Depth counts open minus closed tags, so the nested subtree is consumed up to
                    // its END_TAG and the current item stays open.
                    if (current != null) {
                        // Skip the whole nested element
                        var depth = 1
                        if (parser.eventType != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.END_TAG -> depth--
                                XmlPullParser.START_TAG -> depth++
                            }
                        }
                    } else current = Item(parser.name, "")
                }
                // An END_TAG with no open item is ignored.
                XmlPullParser.END_TAG -> {
                    if (current != null) {
                        list.add(current)
                        current = null
                    }
                }
                XmlPullParser.TEXT -> {
                    // Text outside an item is ignored; inside one, the last text event wins.
                    if (current != null) {
                        current.value = parser.text ?: ""
                    }
                }
            }
        }
        return list
    }

    /**
     * 获取某一个自定义的值
     */
    fun getValueForKey(key: String): String {
        return itemsByKey[key]?.value ?: ""
    }

    abstract val rootTag: String

    class AssetLoader(val assetPath: String, override val rootTag: String) : XmlResourceLoader() {

        override fun openStream(): InputStream {
            return context.assets.open(assetPath)
        }
    }

    companion object
}
