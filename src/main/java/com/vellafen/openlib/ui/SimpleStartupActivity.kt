package com.vellafen.openlib.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.base.ui.dialog.binding.BaseBindingDialog
import app.router.Router
import app.sdk.core.startup.consent.ConsentHandler
import app.splash.ads.CompletionCheckRunnable
import app.splash.ads.SplashLoadTask
import app.ui.text.links.WelcomeConfirmDialog
import app.ui.text.links.WelcomeDialogFragment
import cn.app.main.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The app's splash and launcher activity: on a start before the privacy policy is agreed to it shows the welcome
 * dialog (and, on refusal, the confirm dialog), then runs its start-up step (the splash load: SDK preparation and the
 * splash ad page) and opens the main screen (/app/main) through the router.
 */
class SimpleStartupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start_activity_simple_startup)
        supportFragmentManager.setFragmentResultListener(TAG_WELCOME, this) { _, result ->
            when (result.getInt(BaseBindingDialog.KEY_RESULT)) {
                -1 -> start()
                -2 -> WelcomeConfirmDialog().show(supportFragmentManager, TAG_CONFIRM)
            }
        }
        supportFragmentManager.setFragmentResultListener(TAG_CONFIRM, this) { _, result ->
            when (result.getInt(BaseBindingDialog.KEY_RESULT)) {
                Activity.RESULT_OK -> start()
                DialogInterface.BUTTON_NEGATIVE -> finish()
            }
        }
        if (savedInstanceState == null) {
            if (ConsentHandler.instance.isAgreed()) {
                start()
            } else {
                WelcomeDialogFragment().show(supportFragmentManager, TAG_WELCOME)
            }
        }
    }

    private fun start() {
        val step = SplashStep(this, StartupConfig(intent?.dataString), STEP_TASKS)
        lifecycleScope.launch {
            step.run()
            Router.getInstance().build(MAIN_PATH).with(intent?.extras).navigation(this@SimpleStartupActivity)
            finish()
        }
    }

    /** What the splash starts with: the link it was opened with, if any. */
    class StartupConfig(val link: String?) {
        fun describe(): String = "link=$link"
    }

    /**
     * The splash's start-up step: starts its tasks, each with the count of tasks still running and the check that
     * resumes the step once that count is down to zero.
     */
    class SplashStep(
        @JvmField val `val$activity`: SimpleStartupActivity,
        @JvmField val `val$config`: StartupConfig,
        private val tasks: List<(SplashStep, AtomicInteger, Runnable) -> Unit> = emptyList()
    ) {
        suspend fun run(): Boolean? = suspendCoroutine { continuation ->
            val pending = AtomicInteger(tasks.size)
            val check = CompletionCheckRunnable(pending, continuation)
            if (tasks.isEmpty()) {
                check.run()
            } else {
                tasks.forEach { it(this, pending, check) }
            }
        }
    }

    companion object {
        const val MAIN_PATH = "/app/main"

        /** The splash's start-up tasks: the splash load (SDK preparation and the splash ad). */
        private val STEP_TASKS: List<(SplashStep, AtomicInteger, Runnable) -> Unit> = listOf(
            { step, pending, check -> SplashLoadTask(step, pending, check).start() }
        )
        private const val TAG_WELCOME = "welcome"
        private const val TAG_CONFIRM = "welcome_confirm"
    }
}
