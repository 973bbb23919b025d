package app.launcher.model

/** The Wi-Fi disconnect records' store (DisconnectRecordDao) under the name the nearest-record search imports. */
typealias AppDatabase = DisconnectRecordDao
