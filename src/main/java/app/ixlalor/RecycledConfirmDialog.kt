/*
 * Confirmation dialog that shows how many CacheRecord items are affected, with the count and
 * labels drawn in colored spans, and loads an ad below. Callers must call setItems first, because
 * createBinding reads mode and items when the view is built. Mode picks one of two layouts. The
 * first item's url picks the type and place labels for the whole batch. Three buttons get separate
 * listeners, and CancelClickListener reports back through ConfirmListener.
 */
package app.ixlalor

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.binding.BaseBindingDialog
import app.base.ui.dialog.widget.shape.drawable.RoundedBackgroundDrawable
import strings.codec.StringDecoder as StringCipher
import ads.splash.loader.SplashAdLoader
import app.ui.host.impl.ViewHostFactory
import app.gallery.preview.ads.AdLoadCallback
import app.cache.model2.CacheRecord
import app.gallery.preview.databinding.RecycledConfirmDialogBinding2 as RecycledConfirmDialogBinding
import app.ui.spans.ColorSpanHelper
import strings.codec.StringDecoder

class RecycledConfirmDialog : BaseBindingDialog() {
    companion object {
        init {
            // Runs once, when the companion is first initialized. The decoded values are
            // discarded.
            StringCipher.decode(byteArrayOf(), 188)
            StringCipher.decode(byteArrayOf(), 187)
        }
    }

    interface ConfirmListener {
        fun onConfirm()
        fun delete()
    }

    /**
     * CancelClickListener reads this. When it is null, that button only dismisses.
     */
    var listener: ConfirmListener? = null
    /**
     * Holds its own list, so later changes to the list passed to setItems do not reach the dialog.
     */
    val items = mutableListOf<CacheRecord>()
    var mode = ""

    /**
     * Call this before the view is created. Each call replaces the previous items rather than
     * adding to them.
     */
    fun setItems(list: List<CacheRecord>, mode: String) {
        this.mode = mode
        items.clear()
        items.addAll(list)
    }

    lateinit var binding: RecycledConfirmDialogBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = RecycledConfirmDialogBinding.inflate(inflater, container, false)
        // If mode matches neither value, both layouts keep the visibility set in the layout file.
        when (mode) {
            StringCipher.decode(byteArrayOf(), 61) -> {
                binding.firstModeLayout.visibility = View.VISIBLE
                binding.secondModeLayout.visibility = View.GONE
            }
            StringCipher.decode(byteArrayOf(), 133) -> {
                binding.secondModeLayout.visibility = View.VISIBLE
                binding.firstModeLayout.visibility = View.GONE
            }
        }
        binding.dismissButton.setOnClickListener(DismissClickListener2(this))
        binding.viewButton.setOnClickListener(ViewClickListener(this))
        binding.cancelButton.setOnClickListener(CancelClickListener(this))

        val size = items.size
        // Throws on an empty list. The url must be non-null, or the next line throws.
        val fItem = items[0]
        val url = fItem.url!!
        val type =
            if (url.startsWith(StringDecoder.decode(byteArrayOf(), 94))) {
                StringCipher.decode(byteArrayOf(), 36)
            } else {
                StringDecoder.decode(byteArrayOf(), 115)
            }
        val place =
            if (url.startsWith(StringCipher.decode(byteArrayOf(), 127))) {
                StringDecoder.decode(byteArrayOf(), 245)
            } else {
                StringDecoder.decode(byteArrayOf(), 55)
            }

        binding.titleText.text = "$place${StringCipher.decode(byteArrayOf(), 63)}"
        // Builds on the text the layout already holds, rather than replacing it.
        binding.messageText.text = StringBuilder().append(binding.messageText.text).append(StringCipher.decode(byteArrayOf(), 63)).append(place).toString()
        //强调数字颜色
        val colorHelper = ColorSpanHelper()
        // Joins the size and the type label into one colored span. For example, 3 items gives "3"
        // followed by the type label. The title and the message both use it.
        val itemCount =
            colorHelper.colorText(
                "$size$type",
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 124)),
            )
        val finalTitle = SpannableStringBuilder()
        // The title reads as a prefix, then the colored count, then a separately colored suffix.
        finalTitle.append(StringCipher.decode(byteArrayOf(), 116)).append(itemCount).append(
            colorHelper.colorText(
                StringDecoder.decode(byteArrayOf(), 42),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 146)),
            ),
        )
        val finalMsgText = SpannableStringBuilder()
        finalMsgText.append(itemCount).append(
            colorHelper.colorText(
                StringDecoder.decode(byteArrayOf(), 85),
                Color.parseColor(StringCipher.decode(byteArrayOf(), 219)),
            ),
        )
        binding.countTitleText.text = finalTitle
        binding.countMessageText.text = finalMsgText
        // Starts loading the ad only after all text is set, once each time the view is created.
        loadAd()
        return binding
    }
    override fun createBackground(): Drawable {
        return RoundedBackgroundDrawable(context, 0)
    }

    fun setConfirmListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadAd() {
        // Hosts the ad in adContainer with this dialog as owner. The trailing callback does
        // nothing.
        SplashAdLoader.instance.loadAdWithSize(StringCipher.decode(byteArrayOf(), 222), ViewHostFactory.create(binding.adContainer), this, AdLoadCallback())
        {
        }
    }
}
