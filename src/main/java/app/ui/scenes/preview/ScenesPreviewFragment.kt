/*
 * Shows a preview screen filled from the ad config of the activity-scoped AdViewModel: an image, a
 * title, a subtitle and an action button with a finger hint. On first visibility it binds these
 * views, attaches the click and layout listeners, and starts a countdown. Either the click or the
 * end of the countdown passes the finished flag to visibilityCallback, and both then null it.
 */
package app.ui.scenes.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.app.main.R.layout as LayoutIds
import app.ad.feed.databinding.NfFragmentScenesPreBinding
import app.base.fragment.ScenesBaseFragment
import app.model.ResultCallback
import app.ad.splash.viewmodel.AdViewModel
import strings.codec.StringDecoder
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesPreviewFragment : ScenesBaseFragment<ViewDataBinding>() {

    var visibilityCallback: ResultCallback<Fragment, Boolean>? = null
    /**
     * Obtained from the activity, so this instance is shared with anything else that gets
     * AdViewModel from the same activity.
     */
    val viewModel: AdViewModel by lazy { // 缓存
        ViewModelProvider(requireActivity()).get(AdViewModel::class.java)
    }

    val fingerHelper = lazy { // 缓存
        FingerHelper(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 87), true, this)
    }
    /**
     * Finger view returned by showFinger and removed in onDestroyView; it stays null if the hint
     * was never shown.
     */
    var hintView: View? = null
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<NfFragmentScenesPreBinding>(inflater, LayoutIds.nf_fragment_scenes_pre, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.value.removeFinger(hintView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val binding = binding as NfFragmentScenesPreBinding
        binding.imageView.setImageResource(viewModel.getAdConfig().getImageRes())
        binding.titleView.text = viewModel.getAdConfig().getConfig().title
        binding.subtitleView.text = viewModel.getAdConfig().getConfig().subtitle
        binding.actionButton.text = viewModel.getAdConfig().getConfig().buttonText
        // If the button is already laid out and has no pending layout, its position is known and
        // the hint can be placed now; otherwise placement waits for LayoutReadyListener.
        if (binding.actionButton.isLaidOut && !binding.actionButton.isLayoutRequested) {
            if (isVisible) {
                hintView = fingerHelper.value.showFinger(binding.constraintLayout, binding.actionButton, offsetY = 130f)
            }
        } else {
            binding.actionButton.addOnLayoutChangeListener(LayoutReadyListener(this))
        }
        binding.actionButton.setOnClickListener(ClickTrackListener(this))
        viewScope.launch { // 倒计时
            // delaySeconds is converted to milliseconds, so a value of 3 gives a 3000 ms wait.
            delay(viewModel.getAdParams().delaySeconds * 1000L)
            val finished = viewModel.getAdConfig().getConfig().finished
            visibilityCallback?.onResult(this@ScenesPreviewFragment, finished)
            visibilityCallback = null
        }

    }

    companion object {

        /**
         * Sets the callback before the fragment is added, so it is in place before onFirstVisible
         * can run.
         */
        fun newInstance(visibilityCallback: ResultCallback<Fragment, Boolean>) = ScenesPreviewFragment().apply {
            this.visibilityCallback = visibilityCallback
        }
    }

}
