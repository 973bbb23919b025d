package app.launcher.model

/** The disconnect-record DAO under the name its generated implementation (PageDaoImpl) implements. */
interface AdBaseLoader : DisconnectRecordDao
