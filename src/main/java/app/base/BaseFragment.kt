package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The location pages' base: a dialog fragment whose view is its [onCreateContentView], with a [lifecycleBinder] that
 * ends the page's streams when the page is destroyed.
 */
abstract class BaseFragment : DialogFragment() {

    val lifecycleBinder: Lazy<LifecycleBinder> = lazy { LifecycleBinder(this) }

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateContentView(inflater, container, savedInstanceState)
}
