package app.main.core.common.config

/**
 * The popup flow's session: while one is set, its config gives how often a step's ad may load and show
 * (the flow steps read it when they are made and fall back to their own counts without one).
 */
object ApiUrls {

    @JvmStatic
    var session: Session? = null

    class Session(val config: Config?)

    class Config(val loadCount: Int, val displayCount: Int)
}
