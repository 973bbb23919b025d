package app.animation.state

import android.view.View
import androidx.lifecycle.Lifecycle
import app.common.util.android.lifecycle.ext.LifecycleExtensions
import app.lifecycle.obscure.ObscureLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import oOOO0O0.oO00oO0o.oOO000o0_2
import oOOO0O0.oO00oO0o.oOoOoooo_2

/**
 * 动画控制器
 */
abstract class AnimationController(
    owner: oOoOoooo_2,
    onSubjectReady: (oOO000o0_2<AnimationState>) -> Unit,
) {

    /**
     * 被观察者
     */
    val subjectLazy: Lazy<oOO000o0_2<AnimationState>> = lazy { oOO000o0_2() }

    /**
     * 被观察者
     */
    val subject: oOO000o0_2<AnimationState>
        get() = subjectLazy.value

    /**
     * 生命周期所有者
     */
    var owner: oOoOoooo_2 = owner

    /**
     * 使用 `init` 块添加生命周期监听器
     */
    init {
        val lifecycle: Lifecycle? = owner.lifecycle
        // 生命周期观察者
        val OBSERVER = object : ObscureLifecycleObserver {
            override fun onCreate(owner: oOoOoooo_2) {

            }

            override fun onStart(owner: oOoOoooo_2) {

            }

            override fun onResume(owner: oOoOoooo_2) {
                resume()
            }

            override fun onPause(owner: oOoOoooo_2) {
                pause()
            }

            override fun onStop(owner: oOoOoooo_2) {

            }

            override fun onDestroy(owner: oOoOoooo_2) {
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
