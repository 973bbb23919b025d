/*
 * Callbacks for a task's start, error, finish, cancel and boolean result.
 */
package app.startup.tasks

interface TaskCallback {
    fun onStart()

    fun onError(error: Throwable)

    fun onFinish()

    fun onCancel()

    fun onResult(success: Boolean)
}
