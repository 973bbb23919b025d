/*
 * Binds SceneItemRank rows into a RecyclerView list, each row showing an icon, a title, a status
 * label, a progress indicator and an order text. The adapter-wide isRunning flag and each item's
 * revision decide which of three states bindData shows: loading, a numeric order with a banded
 * label, or the red result state from showResult. colorForValue maps an order to a text colour and
 * is used by both the numeric state and showResult.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import strings.codec.StringDecoder as ByteStringDecoder
import app.modules.scenes.R
import app.modules.scenes.databinding.ScenesItemHostDelayBinding
import app.config2.SceneItemRank
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import strings.codec.StringDecoder

class HostDelayAdapter : BindingListAdapter<SceneItemRank>() {

    /**
     * While false, every row shows its loading state whatever its revision, and showResult hides
     * the status label. It is only read during binding, so rows already on screen keep their look
     * until they are rebound.
     */
    var isRunning = false

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            R.layout.scenes_item_host_delay,
            parent,
            false
        )
        return HostDelayViewHolder(view)
    }

    inner class HostDelayViewHolder(
        itemView: View
    ) : BindingViewHolder<SceneItemRank, ViewDataBinding>(itemView) {

        override fun bindData(item: SceneItemRank) {
            // The cast only succeeds when the holder's binding comes from the
            // scenes_item_host_delay layout; any other binding throws ClassCastException.
            val binding = binding as ScenesItemHostDelayBinding

            // Icon and title are set before the isRunning check, so they appear even while the row
            // shows loading.
            binding.icon.setImageResource(item.priority)
            binding.title.text = item.name

            if (!isRunning) {
                showLoading()
                return
            }
            // Revision 1 shows loading, 2 shows the numeric order, and any other revision falls
            // through to showResult.
            when (item.revision) {
                1 -> showLoading()
                2 -> {
                    // In revision 2, an order of -1 or lower goes to the red result state instead
                    // of the numeric display.
                    if (item.order <= -1)
                        showResult(item)
                    else {
                        binding.status.apply {
                            // These label bands use the same boundaries as colorForValue. For
                            // example, an order of 45 falls in 31..50, so it gets that band's
                            // label and green_60c48b. An order of 700 reaches the else branch and
                            // is coloured textRed.
                            text = when (item.order) {
                                in 0..30 -> StringDecoder.decode(byteArrayOf(), 60)
                                in 31..50 -> StringDecoder.decode(byteArrayOf(), 31)
                                in 51..100 -> ByteStringDecoder.decode(byteArrayOf(), 77)
                                in 101..200 -> StringDecoder.decode(byteArrayOf(), 144)
                                in 201..500 -> StringDecoder.decode(byteArrayOf(), 19)
                                in -1 until 0 -> StringDecoder.decode(byteArrayOf(), 172)
                                else -> StringDecoder.decode(byteArrayOf(), 200)
                            }
                            isVisible = true
                            val color = colorForValue(item.order, this)
                            setTextColor(color)
                            background = null
                        }
                        // The progress indicator is hidden so the finished value replaces the
                        // spinner.
                        binding.progress.isVisible = false
                        binding.orderText.apply {
                            text = item.order.toString()
                            val color = ResourcesCompat.getColor(
                                resources,
                                R.color.primaryTextColor,
                                null
                            )
                            setTextColor(color)
                            isVisible = true
                        }
                    }
                }

                else -> showResult(item)
            }
        }

        /**
         * While running, the status label is shown and coloured from the order; otherwise it is
         * hidden. The order text always gets the same decoded label in textRed.
         */
        fun showResult(item: SceneItemRank) {
            val binding = binding as ScenesItemHostDelayBinding
            if (isRunning) {
                binding.status.apply {
                    text = ByteStringDecoder.decode(byteArrayOf(), 95)
                    isVisible = true
                    val color = colorForValue(item.order, this)
                    setTextColor(color)
                }
            } else {
                binding.status.isVisible = false
            }

            binding.progress.isVisible = false
            binding.orderText.apply {
                text = StringDecoder.decode(byteArrayOf(), 199)
                val color = ResourcesCompat.getColor(
                    resources,
                    R.color.textRed,
                    null
                )
                setTextColor(color)
                isVisible = true
            }
        }

        /**
         * The status label is made INVISIBLE rather than GONE, so it keeps its layout space. The
         * order text's visibility is not changed here, so it keeps whatever visibility it had
         * before.
         */
        fun showLoading() {
            val binding = binding as ScenesItemHostDelayBinding
            binding.status.visibility = View.INVISIBLE
            binding.progress.isVisible = true
            binding.orderText.apply {
                text = StringDecoder.decode(byteArrayOf(), 118)
                val color = ResourcesCompat.getColor(
                    resources,
                    R.color.primaryTextColor,
                    null
                )
                setTextColor(color)
            }
        }
    }

    // Green shades for low values, reds for high or out-of-range ones.
    fun colorForValue(
        value: Int,
        view: View
    ): Int {
        // The out-of-range test comes first, so -5 or 501 get textRed. Values 101..200 get
        // red_f59285, for example 150. Values 201..500 reach the final else and get red_f47f6f.
        with(view) {
            val res = context.resources
            return if (value < 0 || value > 500)
                ResourcesCompat.getColor(
                    res,
                    R.color.textRed,
                    null
                )
            else if (value >= 0 && value <= 30)
                ResourcesCompat.getColor(
                    res,
                    R.color.green_15b464,
                    null
                )
            else if (value >= 31 && value <= 50)
                ResourcesCompat.getColor(
                    res,
                    R.color.green_60c48b,
                    null
                )
            else if (value >= 51 && value <= 100)
                ResourcesCompat.getColor(
                    res,
                    R.color.green_7acc9c,
                    null
                )
            else if (value >= 101 && value <= 200)
                ResourcesCompat.getColor(
                    res,
                    R.color.red_f59285,
                    null
                )
            else
                ResourcesCompat.getColor(
                    res,
                    R.color.red_f47f6f,
                    null
                )
        }
    }
}
