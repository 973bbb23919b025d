package ui.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.ads.core.feed.lib.databinding.ScenesResultBinding
import app.ad.splash.viewmodel.AdViewModel
import app.base.ui.fragment.core.scenes.ScenesBaseFragment
import app.model.ResultCallback
import strings.codec.StringDecoder as ByteDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.lifecycle.ViewModelProvider
import strings.codec.StringDecoder

class ScenesResultFragment : ScenesBaseFragment() {

    companion object {
        val TAG: String

        init {
            // decode obfuscated string
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (178 xor bs[0].toInt()).toByte()
            TAG = String(bs)
        }
    }

    val viewModel by lazy { ViewModelProvider(requireActivity())[AdViewModel::class.java] }

    var onResultCallback: ResultCallback<Fragment, Boolean>? = null

    override fun onCreateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return ScenesResultBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // decode obfuscated string
        val bs = byteArrayOf()
        for (i in 26 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (16 xor bs[0].toInt()).toByte()

        //更新ad事件
        ListenerDispatcher.dispatchEvent(String(bs), viewModel.getAdParams().eventData())

        getViewScope().launch {
            delay(viewModel.getAdParams().delaySeconds * 1000L)
            onResultCallback?.invoke(this@ScenesResultFragment, true)
            onResultCallback = null
        }

        (binding as ScenesResultBinding).animationView.apply {
            setImageAssetsFolder(ByteDecoder.decode(byteArrayOf(), 168))
            setAnimation(StringDecoder.decodeString(byteArrayOf(), 132))
            oO0oO0oO()
        }

        viewModel.sceneConfig().resultContent().let {
            (binding as ScenesResultBinding).detailText.text = it.detail
            (binding as ScenesResultBinding).footerText.text = it.footer
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // decode obfuscated string
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (40 xor bs[0].toInt()).toByte()

        //更新ad事件
        ListenerDispatcher.dispatchEvent(String(bs), viewModel.getAdParams().eventData())
    }

}
