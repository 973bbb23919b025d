package com.tz.gg.zz.popup.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.splash.viewmodel.AdViewModel
import app.popup.flow.step.FlowStep

/** The popup scenes page: PopupStepFactory builds it with no arguments and hands it its flow step under KEY_FLOW_STEP. */
class PopupScenesFragment : Fragment() {
    companion object {
        const val KEY_FLOW_STEP = "KEY_FLOW_STEP"
    }

    /** The page's ad view model (its click listeners report through its parameters and close the ad), over the page's flow step. */
    val viewModel: AdViewModel by lazy {
        ViewModelProvider(this).get(AdViewModel::class.java).also { model ->
            arguments?.getParcelable<FlowStep>(KEY_FLOW_STEP)?.let { model.adParams = it }
        }
    }
}
