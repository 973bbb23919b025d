/*
 * Shows a full-screen, top-anchored, transparent dialog that hosts a splash ad, which
 * SplashAdLoader loads into the binding's ad container. Callers build it through newInstance or
 * create, which store DialogArgs and a result callback before the fragment is shown. createBinding
 * then inflates the layout and keeps the binding that onViewCreated needs. onViewCreated hides the
 * system bars and either starts the load or dismisses at once. On dismissal the callback, if still
 * set, receives one ERROR result and is then cleared.
 */
package app.about.feedback.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.DownloadServiceHolder
import app.base.ui.dialog.fragment.impl.ComponentHolder
import ads.splash.loader.SplashAdLoader
import app.ui.host.impl.ViewGroupHost
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer
import app.module.openad.R
import app.module.openad.databinding.OpenDialogAdBinding
import app.crash.report.Logger
import strings.codec.StringDecoder as StringBuilderCodec
import strings.codec.StringDecoder as StringCodec
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import strings.codec.StringDecoder as TextCodec

class OpenAdDialog : DownloadServiceHolder() {

    companion object {

        init {
            StringCodec.decode(byteArrayOf(), 26)
        }

        fun newInstance(
            adId: String,
            reloadable: Boolean = true,
            callback: Consumer<AdStatus>
        ): OpenAdDialog {
            // dismissable is always false here, and fullscreen follows reloadable, so
            // newInstance(id, false, cb) gives a non-reloadable dialog whose overlay is hidden.
            val args = DialogArgs(adId, reloadable, false, reloadable)
            // StatusConsumer narrows the full AdResult down to its status, for callers that only
            // want an AdStatus.
            return create(args, StatusConsumer(callback))
        }

        fun create(
            args: DialogArgs,
            resultCallback: Consumer<AdResult<AdRequest>>
        ): OpenAdDialog {
            return OpenAdDialog().apply {
                this.args = args
                this.resultCallback = resultCallback
            }
        }
    }

    /**
     * Must be assigned before the view is built, which create does. createBinding, onViewCreated
     * and onDismiss all read it, and reading a lateinit property before assignment throws.
     */
    lateinit var args: DialogArgs

    /**
     * Set to null after the first dismissal, so a repeated onDismiss reports nothing more.
     */
    var resultCallback: Consumer<AdResult<AdRequest>>? = null
    /**
     * Assigned in createBinding; onViewCreated later reads adContainer from it.
     */
    lateinit var binding: OpenDialogAdBinding

    override fun gravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun layoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun layoutHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun windowBackground(): Drawable {
        // The non-null assertion throws if the resource lookup returns null.
        return resources.getDrawable(android.R.color.transparent, null)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The immersive sticky flags hide the status and navigation bars while content lays out
        // beneath them. On API 28 and above the window also extends into short-edge display
        // cutouts.
        dialog?.window?.let { window ->
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            if (Build.VERSION.SDK_INT >= 28) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
        }

        val adId = args.adId
        val reloadable = args.reloadable
        val tag = TextCodec.decode(byteArrayOf(), 237)
        val builder = StringBuilder()
        StringBuilderCodec.appendDecoded(byteArrayOf(), 218, builder, adId)
        Logger.logInfo(
            tag,
            builder.append(TextCodec.decode(byteArrayOf(), 193)).append(reloadable).toString()
        )
        // Loading is skipped when adId is empty, or when reloading is off and the loader reports
        // the ad as not ready; in that second case showAd is still called for the id. Example:
        // adId "x" with reloadable false and isAdReady false leads to showAd("x"), then code -2
        // and dismissal.
        var shouldLoad = true
        if (adId.isEmpty()) {
            Logger.logInfo(
                TextCodec.decode(byteArrayOf(), 250),
                TextCodec.decode(byteArrayOf(), 79)
            )
            shouldLoad = false
        } else if (!reloadable) {
            if (!SplashAdLoader.instance.isAdReady(adId)) {
                Logger.logInfo(StringCodec.decode(byteArrayOf(), 94), TextCodec.decode(byteArrayOf(), 120))
                SplashAdLoader.instance.showAd(adId)
                shouldLoad = false
            }
        }
        if (shouldLoad) {
            val loader = SplashAdLoader.instance
            val frameLayout: FrameLayout = binding.adContainer
            // The dialog itself is passed to the loader, together with two consumers bound to it
            // that receive the loader's info and state callbacks.
            loader.loadAdWithRequestCallback(adId, ViewGroupHost(frameLayout), this, FeedInfoConsumer(this),
                FeedStateConsumer(this))
        } else {
            // Nothing can be shown: report the failure code and close
            setResultCode(-2)
            // Dismissing with state loss allowed lets this run from onViewCreated without throwing
            // if the fragment's state was already saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentHolder(
            context,
            theme
        ).apply {
            // A zero dim amount keeps the content behind the dialog undarkened, matching the
            // transparent window background.
            window?.setDimAmount(0f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val callback = resultCallback
        if (callback != null) {
            // showError only picks which of two reason strings goes with the status. Every
            // dismissal with a live callback reports ERROR, whatever happened before it.
            val reason: String = if (args.showError) {
                TextCodec.decode(byteArrayOf(), 199)
            } else {
                StringCodec.decode(byteArrayOf(), 114)
            }
            callback.accept(AdResult(AdRequest(args.adId), AdStatus.ERROR, reason))
        }
        resultCallback = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val bind: OpenDialogAdBinding = OpenDialogAdBinding.inflate(inflater, container, false)
        binding = bind
        // The overlay is visible only for fullscreen args; for dialogs built through newInstance,
        // that means the reloadable ones.
        bind.overlayView.visibility = if (args.fullscreen) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return bind
    }

    /**
     * Only the four constructor values take part in the generated equals, hashCode and copy; the
     * mutable properties declared in the body do not.
     */
    data class DialogArgs(
        val adId: String,
        val reloadable: Boolean,
        val dismissable: Boolean,
        val fullscreen: Boolean,
        ) {
        var placement: String? = null
        var source: String? = null
        var showError: Boolean = false
        var extraKey: String? = null
        var extraValue: String? = null
        var placeholderHidden: Boolean = false
        /**
         * Mirrors placeholderHidden and has no storage of its own.
         */
        val closeable: Boolean get() = placeholderHidden
    }

    class StatusConsumer(private val callback: Consumer<AdStatus>) : Consumer<AdResult<AdRequest>> {
        override fun accept(res: AdResult<AdRequest>) {
            callback.accept(res.status)
        }
    }
}
