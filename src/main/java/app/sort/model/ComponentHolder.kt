package app.sort.model

import android.content.Context

/** Per-app numbers the app manager looks up by package name. */
object ComponentHolder {
    /** When the app [key] was last used (see [AppInfoUtils.getLastUsedTime]). */
    fun findByKey(context: Context, key: String): Long? = AppInfoUtils.getLastUsedTime(context, key)
}
