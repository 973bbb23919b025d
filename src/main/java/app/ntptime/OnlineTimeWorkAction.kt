package app.ntptime

fun onlineTimeWorkAction() {
    for (onlineWork in OnlineWorkRegistry.workers.values) {
        onlineWork.execute()
    }
}
