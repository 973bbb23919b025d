package app.launcher.model

/** The steps a news-tip popup runs, one after another, under a heading. */
class AppGroup(
    val day: String,
    val detail: String,
    val appList: List<NewsTipConfig>
)
