package app.module.feature.news.adapter

/** The news list's ad row results handed to the page's callbacks (start, stop, bind): the DP news action handler. */
typealias NewsExtraItemHelper = app.news.dpsdk.ActionEventHandler
