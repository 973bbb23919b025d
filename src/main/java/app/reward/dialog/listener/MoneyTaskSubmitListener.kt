/*
 * Submit handler for the money-task dialog: it reports a screen view, then asks AdLoader to show
 * an ad through the dialog's child fragment manager and reacts to the status passed to its
 * callback. Ordinal 3 reports another event and loads a source through AbsConstants with
 * SourceEventHandler as the callback. Ordinal 6 closes the dialog with result code -2. Ordinal 7
 * shows an error toast, and any other ordinal does nothing.
 */
package app.reward.dialog.listener

import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.di.AppComponentHolder
import app.bootstrap.ListenerDispatcher
import app.reward.lib.common.R
import ad.listener.AdLoader
import app.reward.lib.common.data.AbsConstants
import strings.codec.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import es.dmoroz.toasty.Toasty
import es.dmoroz.toasty.R as ToastyR
import oOOO0O0.OooO0oO.oO0oOo00

class MoneyTaskSubmitListener(val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ListenerDispatcher.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 181))
        AdLoader.showAd(oO0oOo00.o00O0oO(byteArrayOf(), 48), dialog.childFragmentManager) {
            // Branches on the ordinal of the reported AdStatus
            when (it.ordinal) {
                3 -> {
                    ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 139))
                    AbsConstants.loadSource(SourceEventHandler)
                }

                6 -> {
                    dialog.setResultCode(-2)
                    // dismissAllowingStateLoss does not throw if the host has already saved its
                    // state, so closing from this callback cannot crash on that.
                    dialog.dismissAllowingStateLoss()
                }

                7 -> {
                    val msg = dialog.getString(R.string.get_award_err)
                    // The toast, its icon and its colours are built from the application context
                    // rather than the dialog's.
                    val application = AppComponentHolder.baseAppComponent.application()
                    Toasty.custom(
                        application,
                        msg,
                        AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, ToastyR.color.infoColor),
                        ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    ).show()
                }
            }
        }
    }
}
