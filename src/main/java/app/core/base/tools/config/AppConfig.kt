package app.core.base.tools.config

/** The app's build switches that the landing pages read. VN mode (off here) leaves the news landing out. */
object AppConfig {

    @JvmField
    var vnMode = false

    @JvmStatic
    fun isVNMode(): Boolean = vnMode
}
