/*
 * Handles each state emitted to a fragment by casting it to BasePresenter; only a Checks state
 * with a non-null url does anything, logging that text under the fragment's class name and showing
 * it as an info toast.
 */
package app.ui.base2

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.di.AppComponentHolder as BaseApp
import app.common.log.Logger
import es.dmoska.toasty.R
import es.dmoska.toasty.Toasty

/**
 * Logs the messages of the fragment's states and shows them as toasts.
 */
class MessageObserver<T>(val fragment: BaseFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // The cast throws if the emitted value is null or is not a BasePresenter.
        when (val state = o as BasePresenter) {
            ClickTarget -> {
                // nothing to do for this state
            }
            CacheInfo -> {
                // nothing to do for this state
            }
            is Checks -> {
                val url: String? = state.url
                url?.let {
                    Logger.tag(fragment.javaClass.simpleName).log(url)
                    // The toast uses the application from the app component, so it does not need
                    // the fragment to be attached.
                    val application = BaseApp.baseAppComponent.application()
                    Toasty.custom(
                        application,
                        url,
                        AppCompatResources.getDrawable(application, R.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, R.color.infoColor),
                        ContextCompat.getColor(application, R.color.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
            }
            else -> {
            }
        }
    }
}
