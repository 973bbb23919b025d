/*
 * Fills the speed landing header from the activity-scoped ScenesViewModel. It plays a Lottie
 * animation and shows the scene config's priority and name. For config type 10 it also makes the
 * header taller when ScenesManager allows it.
 */
package app.scenes.header

import androidx.lifecycle.ViewModelProvider
import cn.app.main.R.layout as ResourceIds
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.databinding.SpeedHeaderBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel

class SpeedHeaderFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    override fun getLayoutId(): Int =
        ResourceIds.scenes_fragment_landing_header_speed

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), AdViewModelFactory())
            .get(ScenesViewModel::class.java)

    override fun initView() {
        (getMBinding() as SpeedHeaderBinding).lottieView.run {
            setAnimation(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 91))
            setSpeed(1f)
            // A repeatCount of 1 means one repeat after the first run, so the animation plays
            // twice at normal speed.
            repeatCount = 1
            playAnimation()
        }

        (getMBinding() as SpeedHeaderBinding).priorityText.text =
            (getMModel() as ScenesViewModel).getSceneConfig().priority

        (getMBinding() as SpeedHeaderBinding).nameText.text =
            (getMModel() as ScenesViewModel).getSceneConfig().name

        // Both checks must pass: the config type must be 10 and shouldExpandHeader must be true.
        // Otherwise the header keeps the height from its layout file.
        if (
            (getMModel() as ScenesViewModel).getSceneConfig().getType() == 10 &&
            ScenesManager.getInstance().shouldExpandHeader()
        ) {

            val lp = (getMBinding() as SpeedHeaderBinding).headerLayout.layoutParams
            // The height is in pixels. The params are set back and a layout is requested so the
            // new height takes effect.
            lp.height = 300
            (getMBinding() as SpeedHeaderBinding).headerLayout.layoutParams = lp
            (getMBinding() as SpeedHeaderBinding).headerLayout.requestLayout()
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
