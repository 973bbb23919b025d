package app.award.ui.presenter

import app.anim.fly.SourceSettings
import com.mc.cpyr.lib_common.utils.Model

/** The game whose reports follow, in the getter form the award presenter calls. */
fun SourceSettings.getModel(): Model = model
