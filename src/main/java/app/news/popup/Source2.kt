package app.news.popup

import app.ad.splash.data.AdChecker
import app.launcher.model.MenuEntry

/**
 * A news popup scene whose steps only update its card (popup()): written from its steps RandomNoticeAction and
 * RandomShowAction; the scene that runs them is not in the first commit.
 */
abstract class Source2 : AdChecker() {

    fun popup(): MenuEntry = card()
}
