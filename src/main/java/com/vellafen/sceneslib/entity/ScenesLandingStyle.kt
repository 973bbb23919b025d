package com.vellafen.sceneslib.entity

/**
 * The style of a scene's landing page. The landing code tells the styles apart by their ordinals:
 * 0 the default header, 1 the speed header, 2 the clean header, 7 the news landing (its header depends on the
 * mix experiment); 3 to 6 are styles that no caller names.
 */
enum class ScenesLandingStyle {
    DEFAULT,
    SPEED,
    CLEAN,
    STYLE_3,
    STYLE_4,
    STYLE_5,
    STYLE_6,
    NEWS
}
