package base.main.data.local.db.entity

/** A cached record (key and JSON value; an empty key means none): the app's [app.base.core.common.storage.record.SettingsRecord]. */
typealias SettingsRecord = app.base.core.common.storage.record.SettingsRecord
