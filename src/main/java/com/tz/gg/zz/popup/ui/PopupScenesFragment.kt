package com.tz.gg.zz.popup.ui

import androidx.fragment.app.Fragment

/** The popup scenes page: PopupStepFactory builds it with no arguments and hands it its flow step under KEY_FLOW_STEP. */
class PopupScenesFragment : Fragment() {
    companion object {
        const val KEY_FLOW_STEP = "KEY_FLOW_STEP"
    }
}
