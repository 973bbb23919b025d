package app.data.record

/** The stored settings record under the name the registry's no-op handler casts to. */
typealias SettingsRecord = app.base.core.common.storage.record.SettingsRecord
