package app.scan.model

/** The record the ad info DAO reads by package name (AdInfoDaoImpl.resolve): id, rank, summary and title. */
data class FileEntry(
    val id: Long?,
    val rank: Int?,
    val summary: String?,
    val title: String?
)
