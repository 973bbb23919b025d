/*
 * Inflates a guide item layout whose image passes debounced clicks to an optional listener, and
 * returns four fixed integers from the overridden members.
 */
package app.hotsearch.view

import android.view.LayoutInflater
import android.view.View

import app.databinding.DazibaoItemGuideFirstBinding
import app.route.util.ViewClicks

import o00ooO00.oOo00Ooo.oO0oOo00.o00OOO.oO0oOo00.oO0oOo00

class ClickableItemView(@JvmField val clickListener: View.OnClickListener?) :
    oO0oOo00 {

    override fun ooo0OoO(): Int = 90

    override fun oO0oOo00(): Int = 4

    override fun o00ooO00(): Int = 48

    override fun o00OOO(): Int = -18


    override fun ooO0oo(inflater: LayoutInflater): View {
        val binding: DazibaoItemGuideFirstBinding =
            DazibaoItemGuideFirstBinding.inflate(inflater)

        // Taps go through debouncing first, and with a null listener a tap does nothing.
        ViewClicks.debouncedClicks(binding.ivImage) { view: View ->
            clickListener?.onClick(view)
        }

        return binding.root
    }

}
