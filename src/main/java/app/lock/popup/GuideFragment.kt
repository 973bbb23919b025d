/*
 * Shows a full-screen guide page with a Lottie animation, a title, a settings popup and a child
 * fragment supplied by AdDispatcher. createBinding inflates the container binding, and every
 * requireBinding call casts back to that type. initLayout and onViewCreated fill the animation and
 * title. onActivityCreated then wires the settings popup, the activity-close event, the title
 * animator and the child fragment. The ClockPresenter view model is scoped to the host activity,
 * so other fragments of that activity share the same instance.
 */
package app.lock.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.adsdk.core.common.util.log.AdEventLogger
import app.base.common.anim.lottie.LottieLoader
import app.base.common.anim.lottie.LottieSource
import app.base.fragment.ScenesBaseFragment
import androidx.databinding.ViewDataBinding
import app.lifecycle.observer.PageLifecycleObserver
import app.lock.core.charging.battery.R
import app.lock.core.charging.battery.databinding.LscLayoutBatChaKlContainerBinding
import app.startup.tasks.ConfigTags
import app.ui.clock.ClockPresenter
import app.shared.ads.feed.scene.dispatch.AdDispatcher
import app.shared.event.bus.LockEvents
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCodec
import app.widget.anim.AnimatorHolder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

class GuideFragment : ScenesBaseFragment<ViewDataBinding>() {
        /**
         * Because it is lazy and uses requireActivity, it must not be read before the fragment is
         * attached.
         */
        private val viewModel by lazy { ViewModelProvider(requireActivity()).get(ClockPresenter::class.java) }
        override fun initLayout() {
            // XOR-chained bytes, decoded in place
            val path = StringDecoder.decode(byteArrayOf(), 200)
            // bindUntilDestroy ties the load to the fragment's destroy, so no composition is set
            // on a destroyed view. Each emitted result replaces the current composition.
            LottieLoader(LottieSource(path, "")).load(bindUntilDestroy())
                .subscribeBy(onNext = { result -> requireBinding<LscLayoutBatChaKlContainerBinding>().lottieView.setComposition(result) })

        }

        /**
         * The requireBinding casts elsewhere in this class depend on this exact return type.
         */
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LscLayoutBatChaKlContainerBinding =

            LscLayoutBatChaKlContainerBinding.inflate(inflater, container, false)

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)

            val settingsIcon = requireBinding<LscLayoutBatChaKlContainerBinding>().ivSettings
            // Popup setup is queued on the view's message loop. context is checked inside because
            // the fragment may detach before the posted block runs.
            settingsIcon.post {
                settingsIcon?.let {

                    val anchor = it
                    if (context != null) {

                        // The popup is built once and reused on every click of the icon.
                        val popup = EasyPopup()
                        popup.setBackgroundDimEnable(false)
                            .setContentView(requireContext(), R.layout.lsc__popupwindow_settings)
                            .setFocusAndOutsideEnable(true)
                            .setOnViewListener(object : EasyPopup.OnViewListener {
                                override fun initViews(view: View, easyPopup: EasyPopup) {
                                }
                            }).setDismissListener(object : EasyPopup.OnDismissListener {
                                override fun onDismiss() {
                                    // Restores the icon that the click handler hid, so the icon
                                    // and the popup are never shown together.
                                    anchor.visibility = View.VISIBLE
                                }
                            })
                            .apply()

                        anchor.setOnClickListener {
                            popup.showAtAnchorView(anchor, 1, 2, 10, 15)
                            anchor.visibility = View.INVISIBLE
                        }
                    }

                }
            }

            requireBinding<LscLayoutBatChaKlContainerBinding>().setViewModel(viewModel)
            // refresh runs in the fragment's coroutine scope, so it stops when that scope is
            // cancelled.
            getScope().launch { viewModel.refresh() }

            // XOR-chained bytes, decoded in place
            ConfigTags.getFirstTag().report(StringDecoder.decode(byteArrayOf(), 8))

            // Observing with viewLifecycleOwner stops delivery once the view is destroyed. An
            // event while attached finishes the whole host activity.
            LockEvents.closeEvent.observe(viewLifecycleOwner) { activity?.finish() }

            val textAnimator = AnimatorHolder()
            // Each title animation run lasts 2800 ms.
            textAnimator.duration = 2800L

            AdEventLogger.observe(viewLifecycleOwner.lifecycle, object :
                PageLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {}
                // Starting in onStart makes the title animation restart each time the page returns
                // to the foreground.
                override fun onStart(owner: LifecycleOwner) { textAnimator.start(requireBinding<LscLayoutBatChaKlContainerBinding>().tvTitle) }
                override fun onResume(owner: LifecycleOwner) {}
                override fun onPause(owner: LifecycleOwner) {}
                override fun onStop(owner: LifecycleOwner) {}
                // Cancelling on destroy keeps the animator from touching the title view after the
                // view is gone.
                override fun onDestroy(owner: LifecycleOwner) { textAnimator.animator?.cancel() }
            })

            // createFragment can return null. In that case nothing is added and the container
            // stays empty.
            val fragment = AdDispatcher.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 144))
            if (fragment != null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.container, fragment, StringCodec.decode(byteArrayOf(), 230))
                    .commit()
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The title is set here, before onActivityCreated starts the title animator.
            requireBinding<LscLayoutBatChaKlContainerBinding>().tvTitle.text = StringDecoder.decode(byteArrayOf(), 241)
        }

        companion object {
            /**
             * JvmField exposes TAG as a static field to Java callers without a getter.
             */
            @JvmField
            val TAG: String = run {
                // XOR-chained bytes, decoded in place
                StringDecoder.decode(byteArrayOf(), 144)
            }
        }

    }
