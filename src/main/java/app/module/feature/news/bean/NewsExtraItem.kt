package app.module.feature.news.bean

/** An extra (ad) row in the news list: the screen key its container row loads an ad for. */
typealias NewsExtraItem = app.ui.screen.key.ScreenKey
