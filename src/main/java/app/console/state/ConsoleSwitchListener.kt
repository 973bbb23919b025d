/*
 * Forwards a switch's checked state to the analytics tracker as the value of one feature flag.
 */
package app.console.state

import android.widget.CompoundButton
import app.abtest.AbKeys
import app.core.tracking.AnalyticsTracker

object ConsoleSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        AnalyticsTracker.setFlag(AbKeys.FEATURE_FLAG_KEY, isChecked)
    }
}
