package app.lock.popup

import androidx.databinding.ViewDataBinding
import app.base.fragment.ScenesBaseFragment

/** The page's binding as the lock pages read it. */
fun <T : ViewDataBinding> ScenesBaseFragment<T>.getBinding(): T = binding
