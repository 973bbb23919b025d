/*
 * Builds a screen from EmptyScreenBinding with a Lottie animation, an animated text view, a popup
 * opened from the image and an ad in the frame layout, and sets the activity-scoped ClockPresenter
 * as the layout's view model. createBinding inflates EmptyScreenBinding, so every later cast of
 * binding holds. onViewCreated sets the text before onActivityCreated wires the popup, observers,
 * animator and ad request. Ad load events go to NewsStateConsumer, which keeps this fragment to
 * reach its host activity.
 */
package app.ads.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.tz.gg.zz.lock.v.popup.EasyPopup

import app.ad.core.state.AdStateHolder
import app.ad.sdk.loader.core.AdLoader
import app.ad.sdk.loader.core.template.FrameAdTemplate
import app.base.ui.anim.lottie.LottieLoader
import app.base.ui.anim.lottie.LottieRequest
import app.base.fragment.ScenesBaseFragment
import strings.codec.StringDecoder
import app.core.stats.event.ad.logger.AdEventLogger
import app.life.observer.LifecycleCallbacks
import app.lock.news.feature.screen.R
import app.lock.news.feature.screen.databinding.EmptyScreenBinding
import app.lock.news.stats.ScreenTracker
import app.ui.clock.ClockPresenter
import app.widget.anim.ObjectAnimatorHolder

import io.reactivex.rxjava3.kotlin.subscribeBy

class EmptyScreenFragment : ScenesBaseFragment<ViewDataBinding>() {
    /**
     * Lazy and scoped to the activity, so fragments of one activity share a ClockPresenter; first
     * use must come after attach or requireActivity throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ClockPresenter::class.java)
    }

    override fun initLayout() {
        //Lottie动画
        // xor-chained bytes, decoded in place
        val name = StringDecoder.decode(byteArrayOf(), 200)
        // Bound through bindUntilDestroy, so the composition is applied only while the fragment
        // lives.
        LottieLoader(
            LottieRequest(name, "")
        ).load(bindUntilDestroy()).subscribeBy {
            (binding as EmptyScreenBinding).animationView.setComposition(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<EmptyScreenBinding>(
            inflater, R.layout.ec__layout_empty_screen, container, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // xor-chained bytes, decoded in place
        ScreenTracker.onScreenView(StringDecoder.decode(byteArrayOf(), 172))

        val imageView = (binding as EmptyScreenBinding).imageView

        // show the settings popup when the image is clicked
        imageView.post {
            // The block runs after a later layout pass; if the fragment has lost its context by
            // then, requireContext below would throw, so setup is skipped.
            if (imageView == null || context == null) {
                return@post
            }
            val mPopup = EasyPopup().apply {
                isFocusable = false
                context = requireContext()
                contentView = null
                layoutId = R.layout.cs__popupwindow_settings
                isBackgroundDim = true
                onDismissListener = PopupCloseBinder(this@EmptyScreenFragment)
                dismissEnableListener = DismissEnableListener(imageView)
                apply()
            }
            // Taps before this posted block runs do nothing, since the listener exists only once
            // the popup is built.
            imageView.setOnClickListener(PopupToggleClickListener(mPopup, imageView))
        }

        (binding as EmptyScreenBinding).setViewModel(viewModel)

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        AdStateHolder.loadState.observe(viewLifecycleOwner, AdStateObserver(this))

        //add animator for textView
        val animatorHolder = ObjectAnimatorHolder()
        animatorHolder.duration = 2800L
        // The text animation restarts on each onStart of the view lifecycle, with a 2800 ms
        // duration, and is cancelled on destroy.
        AdEventLogger.observe(viewLifecycleOwner.lifecycle, object : LifecycleCallbacks {
            override fun onStart(owner: LifecycleOwner) {
                animatorHolder.start((binding as EmptyScreenBinding).textView)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                animatorHolder.animator?.cancel()
            }
        })
        //load ad
        val adLoader = AdLoader.instance()
        // xor-chained bytes, decoded in place
        val adName = StringDecoder.decode(byteArrayOf(), 235)
        adLoader.load(
            adName = adName,
            adUITemplate = FrameAdTemplate.of(
                (binding as EmptyScreenBinding).frameLayout
            ),
            lifeCycleOwner = this,
            loadStateLiveData = AdLoadStateData(),
            stateConsumer = NewsStateConsumer(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as EmptyScreenBinding).textView.text = StringDecoder.decode(byteArrayOf(), 227)
    }

    companion object {
        init {
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 194)
        }
    }

}
