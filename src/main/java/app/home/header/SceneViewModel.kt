/*
 * Sets up the scene view model: each construction registers nineteen scene triggers with the
 * shared scenes manager, turns the global scene switch on and starts a scene load task bound to
 * this view model. It also registers one broadcast receiver for four actions on the application
 * context. An atomic flag on SceneEventReceiver guards that registration, so later instances do
 * not add another receiver. The repository passed in goes to the base class and is returned again
 * by provideRepository.
 */
package app.home.header

import android.content.IntentFilter
import app.common.coroutine.ViewModelLauncher
import app.scan.repository.ComponentHolder
import app.scan.viewmodel.BaseScanViewModel
import app.scan.viewmodel.SceneLoadTask
import app.scenes.trigger.SceneSwitch
import app.scenes.trigger.receiver.SceneEventReceiver
import app.scenes.trigger.scene.EighteenthScene
import app.scenes.trigger.scene.EighthScene
import app.scenes.trigger.scene.EleventhScene
import app.scenes.trigger.scene.FifteenthScene
import app.scenes.trigger.scene.FifthScene
import app.scenes.trigger.scene.FirstScene
import app.scenes.trigger.scene.FourteenthScene
import app.scenes.trigger.scene.FourthScene
import app.scenes.trigger.scene.NineteenthScene
import app.scenes.trigger.scene.NinthScene
import app.scenes.trigger.scene.SecondScene
import app.scenes.trigger.scene.SeventeenthScene
import app.scenes.trigger.scene.SeventhScene
import app.scenes.trigger.scene.SixteenthScene
import app.scenes.trigger.scene.SixthScene
import app.scenes.trigger.scene.TenthScene
import app.scenes.trigger.scene.ThirdScene
import app.scenes.trigger.scene.ThirteenthScene
import app.scenes.trigger.scene.TwelfthScene
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.di.AppComponentHolder

/**
场景 ViewModel
 */
class SceneViewModel(private val repository: ComponentHolder) : BaseScanViewModel(repository) {

    /**
     * This block runs for every new instance, so register is called for all nineteen scenes each
     * time, not only on the first.
     */
    init {
        with(ScenesManager.getInstance()) {
            register(FirstScene())
            register(SecondScene())
            register(ThirdScene())
            register(FourthScene())
            register(FifthScene())
            register(SixthScene())
            register(SeventhScene())
            register(EighthScene())
            register(NinthScene())
            register(TenthScene())
            register(EleventhScene())
            register(TwelfthScene())
            register(ThirteenthScene())
            register(FourteenthScene())
            register(FifteenthScene())
            register(SixteenthScene())
            register(SeventeenthScene())
            register(EighteenthScene())
            register(NineteenthScene())
        }

        SceneSwitch.instance.setEnabled(true)
        // The task receives this view model and a null second argument, and the launcher runs it
        // against this view model.
        ViewModelLauncher.launch(this, SceneLoadTask(this, null))
        // The application context keeps the receiver independent of any single activity's
        // lifetime.
        val context = AppComponentHolder.baseAppComponent.appContext()
        // 广播接收器只注册一次
        if (SceneEventReceiver.registered.compareAndSet(false, true)) {
            val receiver = SceneEventReceiver()
            // The receiver only gets broadcasts whose action matches one of the four values added
            // here.
            val filter = IntentFilter()
            filter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 20))
            filter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 60))
            filter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 162))
            filter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 194))
            context.registerReceiver(receiver, filter)
        }
    }

    /**
     * Runs once when the class is first initialised, before any instance's init block, and the
     * call's result is not kept.
     */
    companion object {
        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 222)
        }
    }

    /**
     * Returns the same repository the constructor handed to the base class.
     */
    override fun provideRepository() = repository
}
