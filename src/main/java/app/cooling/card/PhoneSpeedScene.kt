/*
 * Builds a guide scene that reports how full external storage is and runs a short list of cleanup
 * steps. The storage percentage is computed once when the instance is created and is reused by
 * createCacheInfo, which embeds it in a styled summary. getLandingConfig returns three step
 * callbacks in list order, and they share one local size counter. The first and third steps start
 * scans whose reported sizes add into that counter, and every step passes the current counter to
 * applyDelayedResult to rewrite the cached description.
 */
package app.cooling.card

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import strings.codec.StringDecoder
import app.common.ui.span.SpanUtils
import app.storage.files.CoroutineLauncher
import app.junk.scan.FileCleaner
import app.scan.impl.MediaStoreSearcher
import app.scan.impl.UserAppScanFallback
import scheduler.tasks.TaskScheduler
import cn.app.main.R.drawable as Drawables
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.network.receiver.NetworkData
import app.scenes.guide.SceneGuideBase
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import strings.codec.StringDecoder as StringCodec

open class PhoneSpeedScene : SceneGuideBase() {
    // Used share of external storage in percent, truncated to two decimals
    @JvmField
    val storagePercent: String = run {
        // StatFs is read only here, in the property initializer, so the value reflects storage at
        // construction and does not refresh later.
        val fs = StatFs(Environment.getExternalStorageDirectory().path)
        val blockCount = fs.blockCount.toLong()
        val availableBlocks = fs.availableBlocks.toLong()
        val blockSize = fs.blockSize.toLong().toDouble()
        // blockSize cancels out, leaving 1 - available/total as a double; for example, 1000 blocks
        // with 250 available gives 75.0.
        val percent: Double? = (1 - blockSize * availableBlocks / (blockCount * blockSize)) * 100
        val scale: Int? = 2
        val rounded: Number? = if (percent != null && scale != null) {
            // RoundingMode.DOWN truncates toward zero, so 75.678 becomes 75.67 and the result
            // reads "75.67%", while 75.0 reads "75.0%".
            BigDecimal(percent).setScale(scale, RoundingMode.DOWN).toDouble()
        } else {
            null
        }
        (rounded ?: 0).toString() + "%"
    }

    override fun createCacheInfo(): SceneItem {
        val text = StringCodec.decode(byteArrayOf(), 48)
        val buttonText = StringCodec.decode(byteArrayOf(), 119)
        val iconSummary = StringDecoder.decode(byteArrayOf(), 115)
        val tips = StringCodec.decode(byteArrayOf(), 149)
        val barStartValue = StringCodec.decode(byteArrayOf(), 89)
        val barChangeValue = StringCodec.decode(byteArrayOf(), 66)
        val barText = StringDecoder.decode(byteArrayOf(), 26)
        // The summary ends with storagePercent, and speedDesc is that same text, so the indexOf
        // below finds it.
        val speedSummary = StringDecoder.decode(byteArrayOf(), 240) + storagePercent
        val speedDesc = storagePercent.toString()
        // Color.parseColor throws on an unparseable string, and a parsed value of 0 skips all
        // styling.
        val condImage = Color.parseColor(StringCodec.decode(byteArrayOf(), 38))
        val ss = SpannableString(speedSummary)
        if (condImage != 0) {
            // indexOf returns the first match, so if the decoded prefix already contains the same
            // text, the spans land there instead.
            val start = speedSummary.indexOf(speedDesc)
            if (start >= 0) {
                val end = speedDesc.length + start
                // The size is 30 in dip units because of the true flag, and EXCLUSIVE_EXCLUSIVE
                // keeps the span from growing when text is inserted at its edges.
                ss.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setForegroundColor(condImage, ss, start, speedDesc.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setTextStyle(1, ss, start, speedDesc.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return SceneItem(
            1,
            text,
            buttonText,
            iconSummary,
            tips,
            barStartValue,
            barChangeValue,
            "",
            barText,
            extra = ss
        )
    }

    override fun getWarningIconRes(): Int {
        return Drawables.ic__mobilacceleration_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        // The ids are appended to whatever list the base class returns, without removing
        // duplicates.
        val list = super.getExcludedIds() as MutableList<Int>
        val ids = listOf(1, 8, 10, 16)
        list.addAll(ids)
        return list
    }

    /**
     * The second pair starts at 60, where the first pair ends.
     */
    override fun createSceneConfig(): UpdateTarget {
        return UpdateTarget(
            "",
            StringDecoder.decode(byteArrayOf(), 97),
            null,
            IntPair(0, 60),
            IntPair(60, 117)
        )
    }

    override fun getLandingConfig(): EntryGroup {
        val connectInfo: ConnectInfo? = NetworkData.loadConnectInfo().connectInfo.current()
        // The step lambdas and the coroutines they launch all capture this one var, so each
        // applyDelayedResult call sees whatever the scans have added so far.
        var size: Long = 0
        val data = ArrayList<SceneCallback>()
        data.add(SceneCallback(StringCodec.decode(byteArrayOf(), 35)) {
            CoroutineLauncher.launch {
                val scheduler = TaskScheduler.getInstance()
                val cleaners = arrayListOf(UserAppScanFallback())
                val builder = FileCleaner.Builder()
                builder.setRetryCount(1)
                builder.setItems(cleaners)
                builder.callback = null
                // Each reported result adds its size, and a null result adds 0; for example,
                // results of 300 and 200 bring size to 500.
                scheduler.execute(FileCleaner(builder)) {
                    size += it?.size ?: 0
                }
                applyDelayedResult(this, size)
            }
            // The step's delay and its true result do not depend on the scan's outcome.
            delay(1000L)
            true
        })
        // This step starts no scan and only republishes the current total.
        data.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 122)) {
            applyDelayedResult(this, size)
            delay(1000L)
            true
        })
        data.add(SceneCallback(StringCodec.decode(byteArrayOf(), 215)) {
            CoroutineLauncher.launch {
                val scheduler = TaskScheduler.getInstance()
                val cleaners = arrayListOf(MediaStoreSearcher())
                val builder = FileCleaner.Builder()
                // This step uses a retry count of 8, where the first step uses 1.
                builder.setRetryCount(8)
                builder.setItems(cleaners)
                builder.callback = null
                scheduler.execute(FileCleaner(builder)) {
                    size += it?.size ?: 0
                }
                applyDelayedResult(this, size)
            }
            delay(1000L)
            true
        })
        return EntryGroup(StringDecoder.decode(byteArrayOf(), 246), "", data)
    }

    companion object {
        // Shows either a fixed text or a size label with a random 400..700 offset
        @JvmStatic
        fun applyDelayedResult(hom: PhoneSpeedScene, size: Long) {
            // Fixed-text mode takes precedence over the size label.
            hom.getCacheInfo().description = if (ScenesManager.getInstance().isFixedTextMode()) {
                StringCodec.decode(byteArrayOf(), 255)
            } else {
                // The random range is inclusive on both ends and is drawn fresh on each call, so
                // the same size can yield different labels.
                hom.buildSizeLabel(size, (400L..700L).random())
            }
        }
    }
}
