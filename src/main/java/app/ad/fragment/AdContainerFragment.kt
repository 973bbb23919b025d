/*
 * Shows a single-media ad inside this fragment's ad frame and closes the host screen on certain ad
 * outcomes. newInstance stores the placement in the arguments and sets statusCallback. Once the
 * view exists, onViewCreated asks the shared loader to fill binding.adFrame for that placement,
 * tied to the view's lifecycle. Each result's status goes to statusCallback first; statuses with
 * ordinal 4, 6 or 7 then call dismissHost.
 */
package app.ad.fragment

import strings.codec.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.base.ui.common.scenes.page.AdActivity
import app.base.fragment.ScenesBaseFragment
import cn.app.main.R.layout as LayoutIds
import app.feature.main.ad.feed.databinding.EnvelopeHeaderBinding
import app.model.Consumer
import app.sdk.ads.loader.splash.AdContainer
import app.ads.core.loader.impl.AdLoader as SplashAdLoader
import app.ad.request.AdRequest
import app.ad.model.AdResult
import app.ads.nativeview.SingleMediaAdHolder

class AdContainerFragment : ScenesBaseFragment<EnvelopeHeaderBinding>() {
    /**
     * Read from the arguments on each access, and falls back to an empty string when there are no
     * arguments or no such key.
     */
    private val placement: String get() = arguments?.getString(PLACEMENT) ?: ""
    /**
     * Kept only in this field and not in the arguments, so a fragment the system recreates reverts
     * to the no-op callback.
     */
    var statusCallback: Consumer<AdStatus> = NoOpStatusCallback

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EnvelopeHeaderBinding {
        val binding = DataBindingUtil.inflate<EnvelopeHeaderBinding>(
            inflater,
            LayoutIds.ul__layout_unlock_temp1,
            container,
            false,
            null
        )
        // Wired once at inflation, with this fragment passed to the listener.
        binding.closeButton.setOnClickListener(CloseClickListener(this))

        return binding
    }

    private object NoOpStatusCallback : Consumer<AdStatus> {
        override fun accept(status: AdStatus) {
            // do nothing
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because binding.adFrame and viewLifecycleOwner exist only after the view is
        // created; the loader is bound to the view's lifecycle, not the fragment's.
        SplashAdLoader.getInstance().loadAdWithSize(
            placement,
            AdContainer.create(binding.adFrame),
            viewLifecycleOwner,
            SingleMediaAdHolder(),
            callback = object : Consumer<AdResult<AdRequest>> {
                override fun accept(result: AdResult<AdRequest>) {
                    // Reported before any dismissal, so the caller sees the status even when the
                    // screen then closes.
                    statusCallback.accept(result.status)
                    // These status ordinals close the host screen.
                    when (result.status.ordinal) {
                        // Ordinal 4 and ordinals 6 and 7 take the same path; for example, ordinal
                        // 5 leaves the screen open.
                        4 -> dismissHost(this@AdContainerFragment)
                        6, 7 -> dismissHost(this@AdContainerFragment)
                        else -> {}
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        // The arguments' key for the placement, so that a fragment the system makes again loads the same ad.
        private const val PLACEMENT = "placement"

        // Decodes a string at class load; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 227)
        }

        /**
         * The placement goes into the arguments and so survives recreation; the callback is set
         * directly on the instance.
         */
        fun newInstance(placement: String, statusCallback: Consumer<AdStatus>): AdContainerFragment {
            val args = Bundle()
            args.putString(PLACEMENT, placement)

            val fragment = AdContainerFragment()
            fragment.arguments = args
            fragment.statusCallback = statusCallback
            return fragment
        }

        @JvmStatic
        fun dismissHost(fragment: AdContainerFragment) {
            val activity = fragment.activity
            // An AdActivity host is closed through close() and is never also finished; any other
            // activity is finished instead.
            val activityLauncher = activity as? AdActivity
            activityLauncher?.close()
            if (activityLauncher == null) {
                // A detached fragment has a null activity, so nothing happens then.
                fragment.activity?.finish()
            }
        }
    }
}
