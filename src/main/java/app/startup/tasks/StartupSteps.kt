package app.startup.tasks

import app.auth.session.refresh.ConfigSnapshot
import app.auth.session.refresh.SessionManager
import app.storage3.MmkvStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable
import kotlin.math.abs

// The steps that the start-up tasks (StartupTask, SequenceTask, DelayedStartTask) chain.

/** The online session: the current config snapshot (an error while there is none). */
object ApiService {
    fun createSingle(): Single<ConfigSnapshot> =
        Single.fromCallable { SessionManager.getSession() ?: throw IllegalStateException("no session") }
}

/** The session counts as active when its active record is on (see [ConfigSnapshot.resolveIsActive]). */
class SessionResultMapper(val context: StartupReceiver) : Function<ConfigSnapshot, Boolean> {
    override fun apply(session: ConfigSnapshot): Boolean = session.resolveIsActive() >= 0L
}

/** Runs [task] when the chain fails. */
class RunOnErrorConsumer(val task: Action) : Consumer<Throwable> {
    override fun accept(t: Throwable) = task.run()
}

/** Whether a last active time is stored. */
object PrimaryCallable : Callable<Boolean> {
    override fun call(): Boolean = Single.create(SuccessEmitterSubscriber).blockingGet()
}

/** The stored last active time (ms). */
object SecondaryCallable : Callable<Long> {
    override fun call(): Long = Single.create(ValueEmitterSingleton).blockingGet()
}

/** The seconds from the last active time to the task's start. */
class ElapsedTimeMapper(val context: StartupReceiver, val startTs: Long) : Function<Long, Long> {
    override fun apply(lastActive: Long): Long = abs(startTs - lastActive) / 1000L
}

/** Active when a last active time is stored and more seconds than the session's wait have passed since. */
class ResultCombiner(val context: StartupReceiver) : BiFunction<Boolean, Long, Boolean> {
    override fun apply(stored: Boolean, elapsedSeconds: Long): Boolean =
        stored && elapsedSeconds > (SessionManager.getSession()?.resolveIsActive() ?: 0L)
}

/** Takes the result as the SDK's active state. */
class ToggleConsumer(val context: StartupReceiver) : Consumer<Boolean> {
    override fun accept(active: Boolean) {
        BootstrapBridge.sdkState.sdkActive = active
    }
}

/** The SDK's active state that the start-up tasks set. */
object BootstrapBridge {
    class SdkState {
        @Volatile
        var sdkActive: Boolean = false
    }

    @JvmField
    val sdkState = SdkState()
}

/** The stored last active time as the store's static form gives it. */
fun MmkvStore.Companion.getSplashAdTime(): Long = MmkvStore.getInstance().getSplashAdTime()

/** A stored time is set when it is not the store's default 0. */
fun Long.isSet(): Boolean = this != 0L
