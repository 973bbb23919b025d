package app.lock.popup

import androidx.databinding.ViewDataBinding
import app.base.fragment.ScenesBaseFragment
import app.common.log.Logger
import app.startup.tasks.LockManager
import app.ui.clock.ClockPresenter
import kotlinx.coroutines.CoroutineScope

/** The page's binding in the typed form the guide page reads it. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewDataBinding> ScenesBaseFragment<*>.requireBinding(): B = binding as B

/** The page's coroutine scope (BaseFragment.scope) in the call form the guide page uses. */
fun ScenesBaseFragment<*>.getScope(): CoroutineScope = scope

/** The clock shows the current time. */
fun ClockPresenter.refresh() = updateTime()

/** The lock manager in the instance form its callers use. */
val LockManager.instance: LockManager get() = this

/** A lock popup's tracked click: a line in the tag's log. */
fun Logger.Printer.track(message: Any?) = log(message)
