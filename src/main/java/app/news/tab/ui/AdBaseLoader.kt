package app.news.tab.ui

import androidx.lifecycle.MutableLiveData
import app.base.mvvm.ApiViewModel
import app.model.Result2
import app.ui.fragment.host.ListItem
import app.ui.session.LifecycleCallbacks

/** The news tab page's model: the tab list it shows, its channel and that channel's session callbacks, and the loaded tabs. */
class AdBaseLoader : ApiViewModel() {
    var listId = 0
    var channelId = ""
    var channelSession: LifecycleCallbacks? = null
    val tabData = MutableLiveData<Result2<List<ListItem>?>>()
}
