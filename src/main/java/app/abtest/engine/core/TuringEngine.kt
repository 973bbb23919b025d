package app.abtest.engine.core

/** The A/B test engine's current assignment: the versions of the experiments the popup steps read (0: none). */
object TuringEngine {
    @JvmField
    var mABConfig: ABConfig = ABConfig()

    class ABConfig {
        @JvmField
        var spide_split_version: Int = 0

        @JvmField
        var gp_hot_input_version: Int = 0
    }
}
