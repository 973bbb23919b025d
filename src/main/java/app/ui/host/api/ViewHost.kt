/*
 * Abstracts a display target: a parent container, an optional activity, clearing, and tag
 * matching.
 */
package app.ui.host.api

import android.app.Activity
import android.view.ViewGroup

/**
 * 视图宿主 - 提供父容器, 可选的 Activity 以及一个标记
 */
interface ViewHost {
    val activity: Activity?
    val parent: ViewGroup?

    fun clear()
    fun setTag(tag: Any)
    fun matchesTag(candidate: Any): Boolean
}
