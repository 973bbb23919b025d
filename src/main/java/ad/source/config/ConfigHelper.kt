/*
 * Supplies ad configuration values and runs a one-time delayed pre-fetch of ad positions.
 * loadSession wraps a params string in an AdUnitId, and loadPositions parses a config's position
 * list off the main thread. prefetch checks the scheduler config and the ActivityTracker flag,
 * then marks itself started. Five seconds later it gathers positions from three pool categories,
 * keeps those not yet cached and hands each one to AdLoadManager. The started flag is shared
 * process-wide through this object.
 */
package ad.source.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import app.log3.TaggedLogger.Companion.info
import app.log3.TaggedLogger.Companion.warn
import ads.splash.loader.AdLogTag
import ads.splash.loader.ScreenController
import app.ad.model.AdUnitId
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import app.ad.request.ParameterList
import ad.session.manager.ActivityTracker
import ad.loader.AdLoadManager
import app.ad.cache.AdLoadTask
import app.ad.cache.AdPool
import app.platform.core.base.params.ClickTarget
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ConfigHelper {

    // ── Prefetch guard ───────────────────────────────────────────────────────────

    @JvmField
    var started = AtomicBoolean(false)

    /**
     * Runs once, when the object is first used.
     */
    init {
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 210)
    }

    // ── Public API ───────────────────────────────────────────────────────────────

    /** Reads a value from the params (empty by default), logs it and wraps it in an [AdUnitId]. */
    suspend fun loadSession(provider: ClickTarget): AdUnitId {
        // Falls back to the default given here when the key is absent, so the result is never
        // null.
        val raw = provider.getString(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 249), "")
        AdLogTag.info(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 90),
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 226) + raw
        )
        return AdUnitId(raw)
    }

    /**
     * Loads the position list of this config on a coroutine dispatcher.
     * Throws if the list is null or empty.
     */
    suspend fun loadPositions(config: ADConfig): ParameterList {
        val raw = config.o00OOO
        // A null list and an empty list are both rejected with the same NullPointerException,
        // before any dispatcher switch.
        if (raw.isNullOrEmpty()) {throw NullPointerException(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 20))
        }
        // Suspends the caller until PositionListLoader finishes on the IO dispatcher and returns
        // its result.
        return withContext(Dispatchers.IO) { PositionListLoader(raw).load() }
    }

    // ── Pre-fetch ────────────────────────────────────────────────────────────────

    /**
     * Starts a one-time delayed pre-fetch of the positions that are not yet in the pool.
     * Returns the started job, or null when it was skipped.
     */
    fun prefetch(): Job? {
        if (started.get()) return null

        // The scheduler config must be present and successful, or the pre-fetch is skipped and
        // started stays false, so a later call can try again.
        val config = ScreenController.getInstance().schedulerLazy.current()

        if (config == null || !config.isSuccess()) {
            AdLogTag.warn(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 232),
                o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(
                    byteArrayOf(), 151,
                    StringBuilder().append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 216)).append(config?.isSuccess())
                )
            )
            return null
        }

        // 仅在 ActivityTracker 的标记已置位时继续
        val appTracker = ActivityTracker.sharedInstance.value
        // Same rule as above: if this flag is not set, the method logs and returns null without
        // marking itself started.
        val isForeground = appTracker.startedFlag.get()
        if (!isForeground) {
            AdLogTag.warn(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 59),
                o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(
                    byteArrayOf(), 106,
                    StringBuilder().append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 229)).append(isForeground)
                )
            )
            return null
        }

        // Set before the job is launched, so the guard holds even if the job later finds nothing
        // to load.
        started.set(true)

        // GlobalScope ties the job to no lifecycle. Only the returned Job can cancel it.
        return GlobalScope.launch(Dispatchers.Main) {
            // The pool and screen state are read after this delay, not when prefetch was called.
            delay(5000L)
            val pool = AdPool.getInstance()
            val closing = ScreenController.getInstance()
            // Assigned once in each branch. Null means there is nothing to enqueue.
            val tasks: ArrayList<AdLoadTask>?
            if (!closing.closing) {
                // Reached when closing is false. This branch only logs and builds no tasks.
                AdLogTag.info(
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 188),
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 222)
                )
                tasks = null
            } else {
                val config: ParameterList? = closing.currentHost()
                if (config == null) {
                    AdLogTag.info(
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 146),
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 85)
                    )
                    tasks = null
                } else {
                    // 合并三类广告位（0、1、2）并去重
                    val preloadSet =
                        LinkedHashSet<AdParameter>()
                    // The LinkedHashSet keeps first-seen order and drops duplicates. For example,
                    // splash [A,B] and home [B,C] become [A,B,C].
                    val splash: List<AdParameter>? =
                        pool.getPositions(config, 0)
                    if (splash != null) preloadSet.addAll(splash)
                    val home: List<AdParameter>? =
                        pool.getPositions(config, 1)
                    if (home != null) preloadSet.addAll(home)
                    val adDetail: List<AdParameter>? =
                        pool.getPositions(config, 2)
                    if (adDetail != null) preloadSet.addAll(adDetail)
                    // A non-empty set whose positions are all cached gives an empty list. That
                    // logs size 0 and enqueues nothing.
                    if (!preloadSet.isEmpty()) {
                        tasks = ArrayList<AdLoadTask>()
                        for (parameter in preloadSet) {
                            // Positions the pool already holds are skipped, so only missing ones
                            // are requested.
                            if (!pool.isCached(parameter)) {
                                val request = AdRequest(parameter.name)
                                tasks.add(AdLoadTask(request, parameter, null))
                            }
                        }
                    } else {
                        tasks = null
                    }
                }
            }
            // Logs the task count, or null when no list was built.
            AdLogTag.info(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 143),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 85) + (if ( tasks != null) tasks.size else null) + ']'
            )
            if (tasks != null) {
                // Tasks are enqueued in the set's first-seen order.
                for (task in tasks) AdLoadManager.sharedInstance.enqueue(task)
            }
        }
    }

}
