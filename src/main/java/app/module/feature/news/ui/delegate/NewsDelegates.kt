package app.module.feature.news.ui.delegate

/* The news list's row delegates under the names the single news list registers them: the news adapters. */
typealias NewsTextDelegate = app.news.adapter.NewsSingleAdapter
typealias NewsSingleImageDelegate = app.news.adapter.NewsImageDelegate
typealias NewsThreeImageDelegate = app.news.adapter.NewsImageAdapter
typealias NewsLargeImageDelegate = app.news.adapter.NewsAdDelegate
typealias NewsVideoDelegate = app.news.adapter.NewsVideoAdapter
typealias NewsExtraItemDelegate = app.news.adapter.NewsContainerDelegate
