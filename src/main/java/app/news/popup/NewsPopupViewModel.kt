/*
 * Runs a searcher built from two decoded path arguments, collects each found Tile into items and
 * adds its position value to cacheSize, then rebuilds the menu entry's caption and footer from
 * that total. createItem and the two text builders format cacheSize and highlight it with color
 * and bold spans. buildState offers three actions; the first deletes every collected item through
 * the same searcher and subtracts its value. loadItems has to run first, because items and
 * cacheSize start empty and zero.
 */
package app.news.popup

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import cn.app.main.R.drawable as PopupConstants
import app.format.TextFormatter
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.launcher.model.NewsTipConfig
import app.model.Tile
import app.news.base.NewsPopupBase
import app.scan.base.FileSearcher
import app.scan.impl.PathSearcher
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import kotlinx.coroutines.delay

/**
 * Popup that sums the size of the items found by the searcher and offers actions
 * that remove them again.
 */
class NewsPopupViewModel : NewsPopupBase() {

    /**
     * Running total of the position values of the collected tiles. loadItems resets it and the
     * first buildState action lowers it.
     */
    private var cacheSize: Long = 0L
    private val items = mutableListOf<Tile>()
    /**
     * The searcher is created on the first access to value and reused after that, so loadItems and
     * the delete action share one instance.
     */
    private val storeLazy = lazy<FileSearcher> {
        PathSearcher(
            StringDecoder.decode(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 113)
        )
    }

    override fun createItem(): MenuEntry {
        val entry = MenuEntry(
            1,
            ByteStringDecoder.decode(byteArrayOf(), 232),
            ByteStringDecoder.decode(byteArrayOf(), 79),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 205),
            buildContentText(),
            StringDecoder.decode(byteArrayOf(), 109),
            ByteStringDecoder.decode(byteArrayOf(), 76),
            buildFooterText()
        )
        entry.selectedIndex = 11
        entry.tooltip = ""
        return entry
    }

    /**
     * Content text with the total size highlighted in color and bold.
     */
    fun buildContentText(): CharSequence {
        // The formatted total is kept as its own string so that its offset in the finished text
        // can be found for the spans.
        val size = "${TextFormatter.formatSize(cacheSize)}${TextFormatter.formatCount(cacheSize)}"
        val builder = StringBuilder()
        BuilderDecoder.appendDecoded(byteArrayOf(), 143, builder, size)
        val text = BuilderDecoder.finishDecoded(byteArrayOf(), 110, builder)
        val color = android.graphics.Color.parseColor(StringDecoder.decode(byteArrayOf(), 127))
        val spannable = SpannableString(text)
        // parseColor throws on a string it cannot parse rather than returning 0. This check only
        // skips a parsed value of 0, which is fully transparent black.
        if (color != 0) {
            listOf(size).forEach { part ->
                val start = text.indexOf(part)
                // indexOf finds only the first occurrence. If the finished text does not contain
                // the size string, it gets no span.
                if (start >= 0) {
                    BuilderDecoder.setColorSpan(color, spannable, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    BuilderDecoder.setStyleSpan(Typeface.BOLD, spannable, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    /**
     * Builds the footer the same way buildContentText builds the caption, but with
     * appendDecodedValue and different decode arguments.
     */
    fun buildFooterText(): CharSequence {
        val size = "${TextFormatter.formatSize(cacheSize)}${TextFormatter.formatCount(cacheSize)}"
        val builder = StringBuilder()
        BuilderDecoder.appendDecodedValue(byteArrayOf(), 236, builder, size)
        val text = BuilderDecoder.finishDecoded(byteArrayOf(), 112, builder)
        val color = android.graphics.Color.parseColor(StringDecoder.decode(byteArrayOf(), 230))
        val spannable = SpannableString(text)
        if (color != 0) {
            listOf(size).forEach { part ->
                val start = text.indexOf(part)
                if (start >= 0) {
                    BuilderDecoder.setColorSpan(color, spannable, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    BuilderDecoder.setStyleSpan(Typeface.BOLD, spannable, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    override suspend fun loadItems(arg: Any?): Boolean {
        return try {
            // Clearing first keeps repeated loads from counting the same tiles twice, because the
            // total is rebuilt from scratch.
            items.clear()
            cacheSize = 0L

            val lazy = storeLazy.value
            lazy.search { resultItem ->
                val item = resultItem as Tile
                items.add(item)
                cacheSize += item.position
            }

            // The texts are rebuilt after the search so that they show the new total.
            menuEntry().caption = buildContentText()
            menuEntry().footer = buildFooterText()
            true

        } catch (e: Exception) {
            // Any exception, including one thrown inside the search, reports failure. The earlier
            // contents of items and cacheSize are not restored.
            false
        }
    }

    // 20 MB
    override fun isCacheFull(arg: Any?): Boolean {
        return cacheSize > 20971520L
    }

    override fun getIconRes(): Int {
        return PopupConstants.news_icon_pop_wechat
    }

    override fun buildState(): AppGroup {
        val list = mutableListOf<NewsTipConfig>()

        list.add(NewsTipConfig(ByteStringDecoder.decode(byteArrayOf(), 41)) {
            // Deletes each collected tile and subtracts its value. items itself stays filled until
            // the next loadItems.
            for (file in items) {
                storeLazy.value.delete(file)
                cacheSize -= file.position
            }
            // Each action waits 700 ms and then reports true. The other two actions change no
            // state.
            delay(700)
            true
        })

        list.add(NewsTipConfig(ByteStringDecoder.decode(byteArrayOf(), 151)) {
            delay(700)
            true
        })

        list.add(NewsTipConfig(StringDecoder.decode(byteArrayOf(), 115)) {
            delay(700)
            true
        })

        return AppGroup(
            ByteStringDecoder.decode(byteArrayOf(), 192),
            "",
            list
        )
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }
}
