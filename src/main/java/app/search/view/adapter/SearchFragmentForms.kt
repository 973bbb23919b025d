package app.search.view.adapter

import androidx.databinding.ViewDataBinding
import app.base.fragment.ScenesBaseFragment

/** The page's binding, as the search page reads it ([ScenesBaseFragment.binding]). */
fun <T : ViewDataBinding> ScenesBaseFragment<T>.getBinding(): T = binding
