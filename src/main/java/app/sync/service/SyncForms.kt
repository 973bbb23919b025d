package app.sync.service

/** The service's weather notification (kept as adConfigSync) under the name its foreground step reads. */
val SyncService.cacheStore: WeatherNotification
    get() = adConfigSync
