package app.lock.popup

import androidx.databinding.ViewDataBinding
import app.base.fragment.ScenesBaseFragment
import app.common.log.Logger

/** The page's binding as the lock pages read it. */
fun <T : ViewDataBinding> ScenesBaseFragment<T>.getBinding(): T = binding

/** A lock popup's report: a line in the reporter's log, as the ad dialog's twin of the dismiss listener logs it. */
fun Logger.Printer.report(message: Any?) = log(message)
