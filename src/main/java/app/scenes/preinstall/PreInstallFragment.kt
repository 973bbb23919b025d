/*
 * Shows the pre-install scene from the activity-scoped AdViewModel. When adConfig is a
 * RefreshFragment, it fills the title, subtitle, button text, icon and path from it and draws a
 * finger overlay over the confirm button. Otherwise it reports false to dismissCallback right
 * away. The overlay appears at once if the button is already laid out and the fragment is visible;
 * if the button is not yet laid out, SceneLayoutListener shows it after the next layout.
 * ConfirmClickListener reports true on tap. dismissCallback is nulled after each report, so at
 * most one result is delivered.
 */
package app.scenes.preinstall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.feed.databinding.NfFragmentScenesPreAppInstallBinding
import app.ad.splash.viewmodel.AdViewModel
import app.base.fragment.ScenesBaseFragment
import app.model.ResultCallback
import app.news.popup.RefreshFragment
import strings.codec.StringDecoder as StringCodec
import com.tz.gg.zz.utils.FingerHelper
import oOOO0O0.OooO0oO.oO0oOo00

class PreInstallFragment : ScenesBaseFragment<ViewDataBinding>() {
    var dismissCallback: ResultCallback<Fragment, Boolean>? = null

    /** 复用ViewModel对象（与Activity关联） */
    private val viewModelLazy = lazy {
        // Scoping to requireActivity shares one AdViewModel instance with other fragments of the
        // same activity.
        ViewModelProvider(requireActivity())[AdViewModel::class.java]
    }
    val viewModel by viewModelLazy

    /**
     * Built on first access. onDestroyView reads it too, so it is created even when no finger was
     * ever shown.
     */
    val fingerHelperLazy = lazy {
        FingerHelper(
            StringCodec.decode(byteArrayOf(), 167),
            oO0oOo00.o00O0oO(byteArrayOf(), 178),
            true,
            this
        )
    }
    /**
     * Holds the overlay returned by showFinger so onDestroyView can hide it. It stays null until
     * an overlay is shown.
     */
    var fingerOverlay: View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return NfFragmentScenesPreAppInstallBinding
            .inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val info = viewModel.adConfig
        if (info !is RefreshFragment) {
            // adConfig of any other type skips the scene content and reports false. The click
            // listener is still attached afterwards.
            dismissCallback?.onResult(this@PreInstallFragment, false)
            dismissCallback = null
        } else {
            (binding as NfFragmentScenesPreAppInstallBinding).titleText.text = viewModel.adConfig.info.title
            (binding as NfFragmentScenesPreAppInstallBinding).subtitleText.text = viewModel.adConfig.info.subtitle
            (binding as NfFragmentScenesPreAppInstallBinding).confirmButton.text = viewModel.adConfig.info.path
            val nfAppInfo = info.appInfo.get()
            // The icon and path are set only when appInfo currently holds a value; otherwise those
            // views keep their layout defaults.
            nfAppInfo?.let {
                (binding as NfFragmentScenesPreAppInstallBinding).iconImage.setImageDrawable(it.icon)
                (binding as NfFragmentScenesPreAppInstallBinding).pathText.text = it.path
            }

            val animatedView = (binding as NfFragmentScenesPreAppInstallBinding).confirmButton
            // A button that is unlaid out or awaiting relayout has no final position yet, so
            // placing the finger waits for its next layout pass.
            if (!animatedView.isLaidOut || animatedView.isLayoutRequested) {
                animatedView.addOnLayoutChangeListener(SceneLayoutListener(this))
            } else if (isVisible) {
                val helper = fingerHelperLazy.value
                val rootLayout = (binding as NfFragmentScenesPreAppInstallBinding).rootLayout
                // This is the same call SceneLayoutListener makes, with a vertical offset of 130f,
                // so both paths place the finger identically.
                fingerOverlay = helper.showFinger(rootLayout, animatedView, offsetY = 130f)
            }
        }

        (binding as NfFragmentScenesPreAppInstallBinding).confirmButton.setOnClickListener(ConfirmClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Receives null when no overlay was shown.
        fingerHelperLazy.value.hideFinger(fingerOverlay)
    }

    companion object {
        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 213)
        }
    }
}
