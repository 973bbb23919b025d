package app.landing.guide

/** The one-key guide page that the garbage card shows in one-key mode: the scenes' one-key clean page with its ad list. */
typealias OneKeyGuideFragment = app.scenes.header.OneKeyCleanFragment
