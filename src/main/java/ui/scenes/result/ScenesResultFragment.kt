/*
 * Shows the result step of a scene flow, driven by the activity-shared AdViewModel. When the
 * fragment first becomes visible, it reports an event with the ad event data. It then plays an
 * animation and fills two text views from the scene config. After a configured delay, it hands
 * control back once through onResultCallback.
 */
package ui.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.ads.core.feed.lib.databinding.ScenesResultBinding
import app.ad.splash.viewmodel.AdViewModel
import app.base.fragment.ScenesBaseFragment
import app.model.ResultCallback
import strings.codec.StringDecoder as ByteDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.lifecycle.ViewModelProvider
import strings.codec.StringDecoder

class ScenesResultFragment : ScenesBaseFragment<ViewDataBinding>() {

    companion object {
        val TAG: String

        init {
            // decode obfuscated string
            TAG = StringDecoder.decode(byteArrayOf(), 178)
        }
    }

    /**
     * Scoped to the host activity, so other fragments in that activity share these ad parameters;
     * it is only valid once the fragment is attached.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[AdViewModel::class.java] }

    /**
     * Invoked at most once, because it is cleared right after the delayed call.
     */
    var onResultCallback: ResultCallback<Fragment, Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return ScenesResultBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // decode obfuscated string

        //更新ad事件
        ListenerDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 16), viewModel.getAdParams().eventData())

        getViewScope().launch {
            // The value is in seconds, so 3 waits 3000 ms before reporting true.
            delay(viewModel.getAdParams().delaySeconds * 1000L)
            onResultCallback?.invoke(this@ScenesResultFragment, true)
            onResultCallback = null
        }

        (binding as ScenesResultBinding).animationView.apply {
            setImageAssetsFolder(ByteDecoder.decode(byteArrayOf(), 168))
            setAnimation(StringDecoder.decodeString(byteArrayOf(), 132))
            playAnimation()
        }

        viewModel.sceneConfig().resultContent().let {
            (binding as ScenesResultBinding).detailText.text = it.detail
            (binding as ScenesResultBinding).footerText.text = it.footer
        }
    }

    /**
     * Reports a separate event with the same event data whenever this view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // decode obfuscated string

        //更新ad事件
        ListenerDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 40), viewModel.getAdParams().eventData())
    }

}
