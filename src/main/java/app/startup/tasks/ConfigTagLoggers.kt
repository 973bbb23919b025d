/*
 * Looks up loggers by forwarding each call to ConfigTags, so a logger obtained here is whatever
 * ConfigTags returns at that moment; nothing is cached on this side.
 */
package app.startup.tasks

import app.common.log.Logger

/** The loggers of [ConfigTags]' four tags, under the names its callers use through `ConfigTags.instance`. */
object ConfigTagLoggers {
    /**
     * The JVM getter names are changed because getFirstTag and getSecondTag below already use the
     * default getter names, and the two would clash.
     */
    @get:JvmName("firstTagLogger")
    val firstTag: Logger.Printer get() = ConfigTags.getFirstTag()

    @get:JvmName("secondTagLogger")
    val secondTag: Logger.Printer get() = ConfigTags.getSecondTag()

    @get:JvmName("thirdTagLogger")
    val thirdTag: Logger.Printer get() = ConfigTags.getThirdTag()

    @get:JvmName("fourthTagLogger")
    val fourthTag: Logger.Printer get() = ConfigTags.getFourthTag()

    fun getFirstTag(): Logger.Printer = ConfigTags.getFirstTag()

    fun getSecondTag(): Logger.Printer = ConfigTags.getSecondTag()

    fun createDefaultTag(): Logger.Printer = ConfigTags.createDefaultTag()

    /**
     * Asks for the default tag again on each call instead of keeping one.
     */
    fun log(message: Any?) = ConfigTags.createDefaultTag().log(message)
}
