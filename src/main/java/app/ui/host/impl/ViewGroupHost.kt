/*
 * Hosts views in a fixed ViewGroup with no activity; clearing makes its children visible instead
 * of removing them.
 */
package app.ui.host.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.host.api.ViewHost

/**
 * ViewGroup 宿主
 *
 * 父容器为给定的 ViewGroup, 没有 Activity; 清空时把全部子视图设为可见
 */
class ViewGroupHost(private val group: ViewGroup) : ViewHost {
    override val activity: Activity? = null
    private var tag: Any? = null

    override val parent: ViewGroup? get() = group

    override fun clear() {
        val count = group.childCount
        // Children stay attached, and each one is set to visible, including any that were
        // invisible or gone before.
        if (count > 0) for (i in 0 until count) group.getChildAt(i).visibility = View.VISIBLE
    }

    override fun setTag(tag: Any) { this.tag = tag }
    override fun matchesTag(candidate: Any): Boolean = tag == candidate
}
