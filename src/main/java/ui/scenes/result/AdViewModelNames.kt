package ui.scenes.result

import app.ad.splash.data.AdChecker
import app.ad.splash.viewmodel.AdViewModel
import app.popup.flow.step.FlowStep
import kotlinx.coroutines.CoroutineScope
import ui.binding.BaseFragment

/**
 * The names the scene result page calls: the ad page's flow step (adParams) and scene (adConfig, its sceneConfig) in
 * getter form, and the page's view scope (viewScope).
 */
fun AdViewModel.getAdParams(): FlowStep = adParams

fun AdViewModel.sceneConfig(): AdChecker = adConfig

fun BaseFragment.getViewScope(): CoroutineScope = viewScope
