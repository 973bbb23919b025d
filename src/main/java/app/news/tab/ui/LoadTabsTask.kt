package app.news.tab.ui

import app.news.cache.NewsLoadManager

/** Loads the tabs of the page's list from the current news source and hands them to the page's tab data. */
class LoadTabsTask(private val model: AdBaseLoader, unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        model.tabData.value = NewsLoadManager.getInstance().getStore().loadNewsTabs(model.listId)
    }
}
