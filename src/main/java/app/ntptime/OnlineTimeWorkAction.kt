/*
 * Calls execute on every registered OnlineWork, in the map's insertion order.
 */
package app.ntptime

fun OnlineTimeWorkAction() {
    for (onlineWork in OnlineWorkRegistry.workers.values) {
        onlineWork.execute()
    }
}
