package app.ui.scenes.preview

import app.ad.splash.data.AdChecker
import app.ad.splash.viewmodel.AdViewModel
import app.popup.flow.step.FlowStep

/** The ad page's scene (adConfig) and flow step (adParams) under the getter forms the preview page calls. */
fun AdViewModel.getAdConfig(): AdChecker = adConfig

fun AdViewModel.getAdParams(): FlowStep = adParams
