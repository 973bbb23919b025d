/*
 * Watches an Int count and, on non-zero multiples of 4, shows an interstitial through AdLoader on
 * the fragment's child fragment manager. The ad callback then either reports completion to AdState
 * or shows an info toast.
 */
package app.phrase.ui

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.di.AppComponentHolder
import ad.listener.AdLoader
import app.feature.core.ad.state.AdState
import app.feature.core.phrase.R
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AdInterstitialObserver<T>(val fragment: PhraseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast expects Int counts. For example, 8 passes both checks (8 % 4 == 0) and shows an
        // ad, while 6 or 0 shows nothing.
        val result = t as Int?
        if(result==null || result!=0){
            // 每第4次显示一次广告
            if(result!!%4==0){
                val adSlot = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 208)
                AdLoader.showAd(
                    adSlot,
                    fragment.childFragmentManager
                ) {
                    // Branches on the enum ordinal passed to the callback: 3 reports completion, 7
                    // shows an error toast, and any other ordinal is ignored.
                    when (it.ordinal) {
                        3 -> {
                            AdState.onComplete()
                        }
                        7 -> {
                            val str = fragment.getString(R.string.get_award_err)
                            // The toast uses the application context with Toasty's info icon and
                            // colours, and the icon is shown tinted.
                            val context =
                                AppComponentHolder.baseAppComponent.application()
                            Toasty.custom(
                                context,
                                str,
                                AppCompatResources.getDrawable(
                                    context,
                                    ToastyR.drawable.ic_info_outline_white_24dp
                                ),
                                ContextCompat.getColor(context, ToastyR.color.infoColor),
                                ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                                Toast.LENGTH_SHORT,
                                true,
                                true
                            ).show()
                        }
                    }}


            }
        }
    }

}
