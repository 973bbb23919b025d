/*
 * Drives the header view of a junk-cleanup screen. createView inflates and binds the layout once,
 * and then bindItem reacts to each Settings2 update according to its capacity code. Codes 100 and
 * 101 start a looping animation, and 102 fills the summary text from a launched coroutine through
 * showJunkSummary. Code 105 picks a result style from a size level. lastState and lastTotalBytes
 * carry values from one bindItem call to the next, so updates must arrive in order, and binding
 * must exist before any bind or summary call.
 */
package app.clean.ui.junk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import app.clean.core.R
import app.clean.core.databinding.CleanupHeaderBinding
import app.model.Collection2
import app.model.Settings2
import app.storage.files.CoroutineLauncher
import app.model.state.AccountDetails
import app.common.util.DisplayUtils
import app.common.base.ui.widget.util.ColorUtils
import app.common.base.ui.widget.util.TextFormatter
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.random.Random
import androidx.databinding.DataBindingUtil

/**
 * mode selects the toolbar title (2 or 4; other values leave it unchanged). onSmallSize is invoked
 * from showSmallSize when the old size is under 1024000 bytes.
 */
class JunkSummaryContainer(context: Context, val mode: Int, val onSmallSize: () -> Unit) :
    BaseViewContainer<Settings2>(context) {
    /**
     * Capacity code from the previous bindItem call; when it was 101, the 100/101 branch skips
     * restarting the animation and resetting the texts.
     */
    var lastState = 0
    /**
     * lastUpdated of the previous item's config, or 0 when that config was null; the 105 branch
     * subtracts the current value from it.
     */
    var lastTotalBytes = 0L
    /**
     * header supplies the animation's image folder and footer the animation itself; when this is
     * null, both receive null.
     */
    var assetConfig: AccountDetails? = null

    /**
     * Assigned in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CleanupHeaderBinding

    fun showJunkSummary(scanResult: Collection2) {
        var fileCount = 0L
        // Sums the sizes of every nested tracks list, counting a null outer or inner list as zero;
        // for example, inner sizes 3, null and 5 give 8.
        scanResult.tracks?.forEach {
            fileCount += it.tracks?.size ?: 0
        }

        // 1 until 4 covers 1 to 3, so each of the three text layouts is equally likely on every
        // call.
        val viewType = (1 until 4).random(Random)
        val size = scanResult.lastUpdated

        val result = SpannableStringBuilder().run {
            when (viewType) {
                1 -> TxUiHelper.appendSize(this, size)
                2 -> {
                    // size in units of 20 MB
                    val gb = size / 1024 / 1024 / 20
                    // Integer division; for example, 52428800 bytes (50 MB) gives 2, while
                    // anything under 20 MB gives 0 and falls back to the plain size text.
                    if (gb < 1) TxUiHelper.appendSize(this, size)
                    else {
                        append(TextDecoder.decode(byteArrayOf(), 206))
                            .append(
                                DisplayUtils.colorText(
                                    TextFormatter.formatValue(size) + TextFormatter.formatUnit(size),
                                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 75))
                                )
                            )
                            .append(
                                DisplayUtils.colorText(
                                    TextDecoder.decode(byteArrayOf(), 62),
                                    Color.parseColor(TextDecoder.decode(byteArrayOf(), 124))
                                )
                            )
                            .append(StringDecoder.decode(byteArrayOf(), 123))
                            .append(
                                DisplayUtils.colorText(
                                    StringDecoder.decode(byteArrayOf(), 215),
                                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 186))
                                )
                            )
                            .append(
                                DisplayUtils.colorText(
                                    gb.toString(),
                                    Color.parseColor(TextDecoder.decode(byteArrayOf(), 141))
                                )
                            )
                            .append(
                                DisplayUtils.colorText(
                                    TextDecoder.decode(byteArrayOf(), 57),
                                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 220))
                                )
                            )
                    }
                }
                // This layout shows fileCount and the free-space percentage returned by
                // DisplayUtils instead of a byte size.
                3 -> {
                    append(StringDecoder.decode(byteArrayOf(), 216))
                        .append(DisplayUtils.colorText(fileCount.toString(), Color.parseColor(TextDecoder.decode(byteArrayOf(), 238))))
                        .append(DisplayUtils.colorText(StringDecoder.decode(byteArrayOf(), 197), Color.parseColor(StringDecoder.decode(byteArrayOf(), 42))))
                        .append(TextDecoder.decode(byteArrayOf(), 226))
                        .append(DisplayUtils.colorText(StringDecoder.decode(byteArrayOf(), 102), Color.parseColor(TextDecoder.decode(byteArrayOf(), 68))))
                        .append(DisplayUtils.colorText(DisplayUtils.getFreeSpacePercent().toString(), Color.parseColor(TextDecoder.decode(byteArrayOf(), 80))))
                }
            }

            // Returning the builder from run makes result hold the complete text.
            this
        }
        binding.summaryText.text = result
    }

    /**
     * Must run before bindItem or showJunkSummary, because it sets rootView and binding.
     */
    override fun createView(context: Context): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cleanup_tencent_clean_header, null, false)
        rootView = view
        // The !! throws if the inflated view carries no data-binding layout.
        binding = DataBindingUtil.bind<CleanupHeaderBinding>(rootView)!!
        binding.headerBinding.headerContainer.setBackgroundResource(android.R.color.transparent)
        val animationView = binding.animationView
        // Both callbacks remove every listener on the view, this one included, so it acts at most
        // once after the first cancel or end.
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animationView.removeAllAnimatorListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationView.removeAllAnimatorListeners()
            }
        })
        return rootView
    }

    /**
     * The toolbar title and back navigation are set again on every call, before the capacity code
     * is examined.
     */
    override fun bindItem(context: Context, item: Settings2) {
        val capacity = item.capacity
        binding.headerBinding.toolbar.run {
            when (mode) {
                2 -> title = TextDecoder.decode(byteArrayOf(), 153)
                4 -> title = TextDecoder.decode(byteArrayOf(), 151)
            }
            // The cast throws ClassCastException if the context passed here is not an Activity.
            setNavigationOnClickListener { (context as Activity).finish() }
        }
        when (capacity) {
            100, 101 -> {
                // the scan animation is already running
                if (lastState != 101) {
                    binding.animationView.run {
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART
                        imageAssetsFolder = assetConfig?.header
                        setAnimation(assetConfig?.footer)
                        playAnimation()
                    }
                    binding.summaryText.text = StringDecoder.decode(byteArrayOf(), 36)
                    binding.subText.visibility = View.GONE
                }
            }
            // Nothing here waits for the coroutine, so summaryText may change after bindItem has
            // returned; a null config leaves the text as it was.
            102 -> {
                CoroutineLauncher.launch {
                    item.config?.let { showJunkSummary(it) }
                }
            }
            105 -> {
                val config = item.config
                val oldSize = config?.lastUpdated ?: 0L
                // Previous total minus current; for example, 500 MB before and 120 MB now gives
                // 380 MB. The result is negative when the current value is larger.
                val diff = (lastTotalBytes - oldSize)
                // trackIdTyped of the last track whose type is 1, or 0 when there are no tracks or
                // none match.
                val scanTime = config?.tracks?.findLast { it.type == 1 }?.trackIdTyped ?: 0L
                // Ordinal 0 shows the small-size text, and 1 and 2 set a background and subtext;
                // any other ordinal leaves the view unchanged.
                when (TxUiHelper.sizeLevel(scanTime).ordinal) {
                    0 -> showSmallSize(oldSize)
                    1 -> {
                        binding.contentView.setBackgroundResource(ColorUtils.getBackgroundRes(this.context))
                        binding.summaryText.text = TxUiHelper.formatSize(diff, oldSize)
                        binding.subText.text = TextDecoder.decode(byteArrayOf(), 137)
                    }
                    2 -> {
                        binding.contentView.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        binding.summaryText.text = TxUiHelper.formatSize(diff, oldSize)
                        binding.subText.text = TextDecoder.decode(byteArrayOf(), 146)
                    }
                }
            }
        }
        // Stored only after the branches have run, so the next call compares against this call's
        // code.
        lastState = capacity
        lastTotalBytes = item.config?.lastUpdated ?: 0
    }

    /**
     * Replaces the summary text and hides subText. The callback fires only below 1024000 bytes;
     * for example, 900000 triggers it and 2000000 does not.
     */
    fun showSmallSize(oldSize: Long) {
        binding.summaryText.text = TextDecoder.decode(byteArrayOf(), 52)
        binding.subText.visibility = View.GONE
        if (oldSize < 1024000L) {
            onSmallSize()
        }
    }

}
