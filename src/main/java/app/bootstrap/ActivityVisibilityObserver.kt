/*
 * Reacts to visibility changes. A false value first calls onHidden on the proxy. If a tracked
 * activity is still alive, the value is stored as lastVisible and posted to the holder's
 * visibility data. applyVisibility runs only on the first value or when the value differs from the
 * previous one.
 */
package app.bootstrap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Activity 可见性观察者
 *
 * 可见性变化时，把新值写入状态持有者的可见性数据；值与上次不同时再把可见性应用到当前 Activity。
 */
object ActivityVisibilityObserver : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val state = value
        if (!state) {
            AppProxy.instance.onHidden()
        }
        // Returns without storing or posting when the activity reference is null or cleared, so
        // the holder keeps its previous value.
        val activity = AppProxy.instance.activityTracker.activityRef?.get() ?: return
        val holder = AppProxy.stateHolder
        val data = holder.visibilityData
        if (data == null) {
            // 首次收到：先创建数据，再应用并发布可见性
            holder.visibilityData = MutableLiveData()
            holder.applyVisibility(activity, state)
            holder.lastVisible = state
            holder.visibilityData?.postValue(state)
        } else if (holder.lastVisible == state) {
            holder.lastVisible = state
            data.postValue(state)
        } else {
            holder.lastVisible = state
            data.postValue(state)
            holder.applyVisibility(activity, state)
        }
    }
}
