package app.ui.textscale

import base.display.text.size.TextSizeSettings
import shared.lifecycle.LiveValue

/** The text size setting's scale, in the call form the scale controller uses. */
internal fun TextSizeSettings.getTextScale(): LiveValue<Float> = textScale
