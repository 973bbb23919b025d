package app.ad.splash.viewmodel

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * An ad step's hold on the page it shows its ad on ([parent]): its status callbacks (AdStatusCallback,
 * AdVisibilityCallback) hide the page's cover once the ad shows.
 */
open class HomeAdapterHost(val parent: Fragment)

/** The same hold, under the name the visibility callback (AdVisibilityCallback) takes it by. */
typealias Source2 = HomeAdapterHost

/** The binding of the page's layout (the cover's binding, ValueEmitter, on an ad page); null before its view is made. */
fun Fragment.getEmitter(): ViewDataBinding? = view?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) }
