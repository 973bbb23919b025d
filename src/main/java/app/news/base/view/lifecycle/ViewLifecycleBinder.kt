package app.news.base.view.lifecycle

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vellafen.baselib.view.anim.BaseAnimator

/** Starts the guide's pulse on a view for as long as a lifecycle lasts: it stops when the lifecycle is destroyed. */
object ViewLifecycleBinder {

    @JvmStatic
    fun bind(view: View, lifecycle: Lifecycle): BaseAnimator {
        val animator = BaseAnimator(view)
        animator.start()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator.stop()
            }
        })
        return animator
    }
}
