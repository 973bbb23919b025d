/*
 * Shows a welcome consent dialog whose body text gets clickable link spans from a shared view
 * model. Each of its two buttons reports a screen-view event, sets a result and dismisses the
 * dialog. Agreeing also stores the current time in the ad settings and in preferences, then
 * notifies the consent handler. createBinding assigns the binding, so it must run before
 * onActivityCreated reads tvContent.
 */
package app.ui.text.links

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.client.main.ad.config.AdSettings
import app.client.main.databinding.OpenLayoutWelcome1ConfirmBinding
import app.base.ui.dialog.binding.BaseBindingDialog
import app.storage.files.PrefsStore as PreferenceStore
import app.common.base.core.utils.display.ScreenUtils
import app.bootstrap.ListenerDispatcher
import app.sdk.core.startup.consent.ConsentHandler
import strings.codec.StringDecoder as StringCipher
import kotlin.math.roundToInt
import strings.codec.StringDecoder

class WelcomeConfirmDialog : BaseBindingDialog() {

    /**
     * The view model is scoped to the host activity, so fragments of that activity share one
     * LinkedTextBuilder instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
        .get(LinkedTextBuilder::class.java) }

    private lateinit var binding: OpenLayoutWelcome1ConfirmBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = OpenLayoutWelcome1ConfirmBinding.inflate(
            inflater,
            container,
            false
        )

        binding.btnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ListenerDispatcher.instance
                    .onScreenView(StringCipher.decrypt(byteArrayOf(), 34))

                setResult(Activity.RESULT_OK)
                // One timestamp is taken once so the ad settings and the stored preference get the
                // same value.
                val showTime = System.currentTimeMillis()
                AdSettings.getInstance().apply {
                    setSplashAdTime(showTime)
                }
                PreferenceStore
                    .putLong(StringCipher.decrypt(byteArrayOf(), 162), showTime)

                ConsentHandler.instance.onAgreed()

                // dismissAllowingStateLoss lets the dialog close even after the activity's state
                // has been saved.
                dismissAllowingStateLoss()

            }
        })
        binding.btnDisagree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ListenerDispatcher.instance
                    .onScreenView(StringCipher.decrypt(byteArrayOf(), 76))

                setResult(DialogInterface.BUTTON_NEGATIVE)
                dismissAllowingStateLoss()
            }
        })

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /* 设置带链接的内容 */
        binding.tvContent.text =
            viewModel.injectSpans(binding.tvContent.text)

        // Without LinkMovementMethod, taps on the injected spans would not reach their click
        // handlers.
        binding.tvContent.movementMethod =
            LinkMovementMethod.getInstance()

        ListenerDispatcher.instance
            .onScreenView(StringDecoder.decode(byteArrayOf(), 33))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
        isCancelable = false
    }

    override fun getDialogWidth(): Int {
        // The dialog takes 80% of the screen width, rounded; for example, a 1080 px screen gives
        // 864 px.
        return (ScreenUtils.getScreenWidth() * .8f).roundToInt()
    }

    companion object {


    }
}
