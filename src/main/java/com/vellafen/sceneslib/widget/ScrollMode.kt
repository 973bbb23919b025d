package com.vellafen.sceneslib.widget

/** How [CoverScrollView] scrolls: by default the cover scrolls before the page. */
enum class ScrollMode {
    DEFAULT
}
