package app.scenes.core.ui.page.landing.content

/** The landing content that offers the recommended scene: the scenes library's name for
 * [app.landing.onekeyclean.LandingReportFragment]. */
typealias RefreshFragment = app.landing.onekeyclean.LandingReportFragment
