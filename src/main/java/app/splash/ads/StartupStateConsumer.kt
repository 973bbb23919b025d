/*
 * Reacts to ad load results for a SplashAdFragment by branching on the ordinal of the result
 * status. One status paints the content view white and sets up the logo image. The others store a
 * negative result code on the fragment's ad state, and two of them also close the splash.
 */
package app.splash.ads

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ad.model.AdResult
import app.common.util.CommonUtils
import app.common.log.Logger as AppLog
import app.model.Consumer
import app.splash.binding.SplashViewHolder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCipher

class StartupStateConsumer<T>(val controller: SplashAdFragment) : Consumer<T> {
    override fun accept(obj: T) {
        val result: AdResult<*> = obj as AdResult<*>
        if (CommonUtils.isLogEnabled(1)) {
            AppLog.debug(StringCipher.decrypt(byteArrayOf(), 221) + result.status)
        }
        // Matching on ordinal ties each branch to the status enum's declaration order, so
        // reordering its constants changes which branch runs, and unlisted ordinals do nothing.
        when (result.status.ordinal) {
            3 -> {
                val contentView: View =
                    (controller.requireBinding() as SplashViewHolder).contentView
                // -0x1 is opaque white as an ARGB colour int.
                contentView.setBackgroundDrawable(ColorDrawable(-0x1))

                val logoView: AppCompatImageView =
                    (controller.requireBinding() as SplashViewHolder).logoView
                CommonUtils.setupImageView(logoView)
            }

            4 -> {
                SplashAdFragment.getAdState(controller).setResultCode(-1)
            }

            6 -> {
                SplashAdFragment.getAdState(controller).setResultCode(-3)
                SplashAdFragment.closeSplash(controller)
            }

            7 -> {
                if (CommonUtils.isLogEnabled(3)) {
                    AppLog.warn(StringDecoder.decode(byteArrayOf(), 161).toString())
                }
                SplashAdFragment.getAdState(controller).setResultCode(-2)
                SplashAdFragment.closeSplash(controller)
            }
        }
    }
}
