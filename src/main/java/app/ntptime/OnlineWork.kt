/*
 * Single-method contract for jobs that OnlineTimeWorkAction runs from OnlineWorkRegistry.
 */
package app.ntptime

interface OnlineWork {
    fun execute()
}
