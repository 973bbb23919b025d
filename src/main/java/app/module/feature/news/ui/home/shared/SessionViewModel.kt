package app.module.feature.news.ui.home.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.host.RouteRegistry
import app.ui.session.LifecycleCallbacks

/**
 * The news pages' shared (activity-scoped) session: the page key their rows report under and the
 * callbacks the route registry holds for it.
 */
class SessionViewModel : ViewModel() {
    var key: String = ""

    val lifecycleCallbacks: LifecycleCallbacks?
        get() = RouteRegistry.getInstance().getEntry(key)
}

class SessionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SessionViewModel() as T
}
