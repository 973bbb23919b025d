/*
 * Keeps four LiveData holders in step with the system clock: updateTime stamps one shared Calendar
 * with the current time, publishes it, and formats it with the three Formats patterns into day,
 * date and time text. Construction runs updateTime once and then register, which listens for two
 * broadcast actions, and each matching broadcast calls updateTime again. register and unregister
 * share an AtomicBoolean, so the receiver is added at most once and removed only if it was added.
 */
package app.ui.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Lazy

import app.common.log.Logger.AdViewRegistry
import app.sdk.base.core.ui.helper.base.BaseHelper
import app.ui.core.common.Startable

import androidx.lifecycle.MutableLiveData

class ClockPresenter : BaseHelper(), Startable {

    private val logger = AdViewRegistry.getLogger(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 136))

    val formats = Formats()

    val dayTextHolder = MutableLiveData<CharSequence>()
    val dateTextHolder = MutableLiveData<CharSequence>()
    val timeTextHolder = MutableLiveData<CharSequence>()
    val calendarHolder = MutableLiveData<Calendar>()

    /**
     * Created on first access inside updateTime; postValue queues the instance for the main thread
     * while updateTime also sets it at once, so observers may receive the same object twice.
     */
    private val calendarLazy: Lazy<Calendar> = lazy {
        Calendar.getInstance().apply {
            calendarHolder.postValue(this)
        }
    }

    private val calendar by calendarLazy

    /**
     * With compareAndSet, a second register call adds no duplicate receiver, and unregister before
     * register never calls unregisterReceiver.
     */
    private val registered = AtomicBoolean()

    override fun register() {
        if (registered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 192))
            intentFilter.addAction(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 159))
            getContext().registerReceiver(this.timeChangeReceiver, intentFilter)
            logger.log(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 86))
        }
    }

    override fun unregister() {
        if (registered.compareAndSet(true, false)) {
            getContext().unregisterReceiver(this.timeChangeReceiver);
            logger.log(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 88))
        }
    }

    private val timeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 81)
                || intent.action == o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 36)
            ) {
                updateTime()
            }
        }
    }

    /**
     * The one Calendar object is changed and re-sent on each call, so observers keeping it also
     * see later times; setValue must run on the main thread.
     */
    fun updateTime() {
        calendar.timeInMillis = System.currentTimeMillis()
        calendarHolder.setValue(calendar)

        val weekWithDay = DateFormat.format(formats.dayFormat, calendar)
        dayTextHolder.setValue(weekWithDay)

        val month = DateFormat.format(formats.dateFormat, calendar)
        dateTextHolder.setValue(month)

        val hourAndMinute = DateFormat.format(formats.timeFormat, calendar)
        timeTextHolder.setValue(hourAndMinute)
    }

    /**
     * Patterns passed to [DateFormat.format].
     */
    class Formats {
        /**
         * Each pattern is read on every updateTime call, so assigning a new one takes effect at
         * the next update.
         */
        var dayFormat = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 79)

        var dateFormat = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 136)

        var timeFormat = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 41)
    }

    /**
     * Must stay below formats and timeChangeReceiver: Kotlin runs initializers in declaration
     * order, and register needs the receiver already assigned.
     */
    init {
        updateTime()
        register()
    }
}
