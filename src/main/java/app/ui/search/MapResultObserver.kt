package app.ui.search

import core.observe.ValueObserver

object MapResultObserver : ValueObserver {

    override fun onChanged(value: Any?) {
        value as Map<*, *>?
    }

}
