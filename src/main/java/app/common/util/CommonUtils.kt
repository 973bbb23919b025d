package app.common.util

/** The app's log-level switch: a log of [level] is written when it is at least [logLevel] (all levels by default). */
object CommonUtils {

    @JvmField
    var logLevel: Int = 0

    @JvmStatic
    fun isLogEnabled(level: Int): Boolean = level >= logLevel

    /** [isLogEnabled] under the name the about page's feedback link calls. */
    @JvmStatic
    fun isLoggable(level: Int): Boolean = isLogEnabled(level)

    /** Shows the app's icon in the view (the splash's logo). */
    @JvmStatic
    fun setupImageView(view: android.widget.ImageView) {
        view.setImageDrawable(view.context.applicationInfo.loadIcon(view.context.packageManager))
    }
}
