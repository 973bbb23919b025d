/*
 * Base for animations tied to a LifecycleOwner that report progress through a lazily created
 * MutableLiveData of AnimationState. The init block registers an observer that forwards ON_RESUME
 * to resume(), ON_PAUSE to pause() and ON_DESTROY to cancel(). It then hands subject to
 * onSubjectReady. In Kotlin this init runs before subclass property initializers, so the callback
 * sees subject before any subclass field is set. Subclasses start work in animate and post states
 * to subject from their animator callbacks.
 */
package app.animation.state

import android.view.View
import androidx.lifecycle.Lifecycle
import app.common.util.android.lifecycle.ext.LifecycleExtensions
import app.lifecycle.obscure.ObscureLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

/**
 * 动画控制器
 */
abstract class AnimationController(
    owner: LifecycleOwner,
    onSubjectReady: (MutableLiveData<AnimationState>) -> Unit,
) {

    /**
     * 被观察者
     */
    val subjectLazy: Lazy<MutableLiveData<AnimationState>> = lazy { MutableLiveData() }

    /**
     * 被观察者
     */
    val subject: MutableLiveData<AnimationState>
        get() = subjectLazy.value

    /** The subject, under the name the property animations post to. */
    val state: MutableLiveData<AnimationState>
        get() = subject

    /**
     * 生命周期所有者
     */
    var owner: LifecycleOwner = owner

    /**
     * 使用 `init` 块添加生命周期监听器
     */
    init {
        // Kept nullable so the guard before registration and the removal on destroy both tolerate
        // a missing lifecycle.
        val lifecycle: Lifecycle? = owner.lifecycle
        // 生命周期观察者
        val OBSERVER = object : ObscureLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {

            }

            override fun onStart(owner: LifecycleOwner) {

            }

            override fun onResume(owner: LifecycleOwner) {
                // Can fire before animate has created an animator, so subclasses must treat resume
                // as a no-op when nothing runs.
                resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                pause()
            }

            override fun onStop(owner: LifecycleOwner) {

            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Cancelling runs before the observer is detached, so the subclass's cancel
                // callbacks still post to subject.
                cancel()
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }
        }
        if (lifecycle != null) {
            LifecycleExtensions.addObscureObserver(lifecycle, OBSERVER)
        }
        // 把被观察者交给调用方
        onSubjectReady.invoke(this.subject)
    }

    /**
     * 开始动画
     *
     * @param target 目标对象
     */
    abstract fun animate(target: View, duration: Long, vararg values: Float)

    /**
     * 清理资源
     */
    abstract fun cancel()

    /**
     * 恢复方法
     */
    abstract fun resume()

    /**
     * 暂停方法
     */
    abstract fun pause()
}
