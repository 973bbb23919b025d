package app.startup.tasks

/** The start-up tasks' shared context: builds the parameters of the events they report, by step. */
object StartupReceiver {

    @JvmStatic
    fun buildParams(step: Int): Map<String, String> = hashMapOf("step" to step.toString())
}
