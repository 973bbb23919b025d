package app.ads.report.event.tracking.logger

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The lifecycle an animation started from a view is bound to (the fly animation's owner). */
object AdEventLogger {

    /**
     * The owner to bind to: the fragment's view lifecycle when a fragment is given, else the page (activity) that
     * [context] belongs to, looked for through at most [depth] more context wrappers than the first; null if none is.
     */
    fun obtain(context: Context?, fragment: Fragment?, depth: Int): LifecycleOwner? {
        if (fragment != null) return fragment.viewLifecycleOwner
        var current: Context? = context
        var left = depth
        while (current != null) {
            if (current is LifecycleOwner) return current
            if (current !is ContextWrapper || left < 0) return null
            current = current.baseContext
            left--
        }
        return null
    }
}
