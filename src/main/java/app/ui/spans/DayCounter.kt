package app.ui.spans

import android.content.Context
import app.di.AppComponentHolder
import java.util.concurrent.TimeUnit

/** Days since a time stamp, and the application context, for the recycle-bin jobs. */
object DayCounter {

    fun daysSince(time: Long?): Long =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - (time ?: System.currentTimeMillis()))

    fun getAppContext(): Context = AppComponentHolder.baseAppComponent.context()
}
