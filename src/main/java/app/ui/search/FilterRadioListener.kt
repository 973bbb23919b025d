/*
 * Reacts to a radio-group change by resetting the view model's filters and switching on at most
 * one of them. The filter is chosen from the checked button and the key given at construction. The
 * first button maps the three known keys to filters 5, 3 and 1, and the second maps them to 6, 4
 * and 2. Each match reports an analytics event before the owner's popup is dismissed.
 */
package app.ui.search

import android.widget.RadioGroup
import app.R
import app.cleanup.appmanager.AppManagerActivity
import strings.codec.StringDecoder as TextDecoder
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder

class FilterRadioListener(private val owner: AppManagerActivity, private val selectedKey: String) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Clearing comes first, so the filter set afterwards is the only one on; for a checked id
        // matching neither button the filters stay empty and the popup stays open.
        owner.viewModel.filters.value?.clear()

        when (checkedId) {
            R.id.btnOne -> {
                // Keys are compared in order against decoded constants and the first equal one
                // wins; an unmatched key sets no filter but still dismisses the popup.
                when (selectedKey) {
                    StringDecoder.decode(byteArrayOf(), 184) -> {
                        AnalyticsReporter.sendIdEvent(TextDecoder.decode(byteArrayOf(), 253))
                        owner.viewModel.setFilter(5, true)
                    }

                    TextDecoder.decode(byteArrayOf(), 219) -> {
                        AnalyticsReporter.sendIdEvent(StringDecoder.decode(byteArrayOf(), 82))
                        owner.viewModel.setFilter(3, true)
                    }

                    StringDecoder.decode(byteArrayOf(), 245) -> {
                        AnalyticsReporter.sendIdEvent(StringDecoder.decode(byteArrayOf(), 222))
                        owner.viewModel.setFilter(1, true)
                    }
                }
                owner.popupWindow?.dismiss()
            }

            R.id.btnTwo -> {
                when (selectedKey) {
                    StringDecoder.decode(byteArrayOf(), 253) -> {
                        AnalyticsReporter.sendIdEvent(StringDecoder.decode(byteArrayOf(), 35))
                        owner.viewModel.setFilter(6, true)
                    }

                    StringDecoder.decode(byteArrayOf(), 40) -> {
                        AnalyticsReporter.sendIdEvent(StringDecoder.decode(byteArrayOf(), 189))
                        owner.viewModel.setFilter(4, true)
                    }

                    StringDecoder.decode(byteArrayOf(), 95) -> {
                        AnalyticsReporter.sendIdEvent(TextDecoder.decode(byteArrayOf(), 11))
                        owner.viewModel.setFilter(2, true)
                    }
                }
                owner.popupWindow?.dismiss()
            }
        }
    }

}
