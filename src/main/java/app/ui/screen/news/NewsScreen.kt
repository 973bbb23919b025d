/*
 * An empty ApiViewModel subclass, used as NewsFragment's activity-scoped model type.
 */
package app.ui.screen.news

import app.base.mvvm.ApiViewModel

class NewsScreen : ApiViewModel() {}
