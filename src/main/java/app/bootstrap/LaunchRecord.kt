package app.bootstrap

import app.storage.files.PrefsStore

/** The app's launch count and the time of its first launch, as stored. */
class LaunchRecord(val count: Int, val time: Long) {

    object Reader {
        @JvmStatic
        fun read(): LaunchRecord = LaunchRecord(
            PrefsStore.instance.prefs().decodeInt(KEY_COUNT, 0),
            PrefsStore.getLong(KEY_TIME, 0L)
        )
    }

    /** The stored launch time, read each time it is asked for. */
    object LastLaunchTime {
        fun value(): Long = Reader.read().time
    }

    companion object {
        const val KEY_COUNT = "launch_count"
        const val KEY_TIME = "launch_time"
    }
}
