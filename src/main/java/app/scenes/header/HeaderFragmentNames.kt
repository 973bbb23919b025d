package app.scenes.header

import androidx.databinding.ViewDataBinding
import app.config2.SceneItem
import app.scenes.ads.loading.ScenesViewModel
import ui.binding.base.BaseBindingFragment
import ui.binding.base.BaseViewModel

/*
 * The landing headers' names for what the page's base and model hold: the binding and the model as getters,
 * the model's scene info as a property, the info's type as a getter and its label as the priority text.
 */

fun <T : ViewDataBinding> BaseBindingFragment<T, *>.getMBinding(): T = mBinding

fun <VM : BaseViewModel> BaseBindingFragment<*, VM>.getMModel(): VM = mModel

val ScenesViewModel.sceneConfig: SceneItem
    get() = getSceneConfig()

fun SceneItem.getType(): Int = type

val SceneItem.priority: CharSequence
    get() = label
