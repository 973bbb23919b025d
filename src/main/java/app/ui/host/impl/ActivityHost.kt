/*
 * Hosts views in an activity's content view, which is looked up again on every access.
 */
package app.ui.host.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.host.api.ViewHost

/**
 * Activity 宿主
 *
 * 父容器为 Activity 的内容视图 (android.R.id.content), 清空时移除其全部子视图
 */
class ActivityHost(override val activity: Activity) : ViewHost {
    private var tag: Any? = null

    /**
     * Null if the content view is missing or is not a ViewGroup, in which case clear does nothing.
     */
    override val parent: ViewGroup?
        get() = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    override fun clear() {
        parent?.removeAllViews()
    }

    override fun setTag(tag: Any) { this.tag = tag }
    override fun matchesTag(candidate: Any): Boolean = tag == candidate
}
