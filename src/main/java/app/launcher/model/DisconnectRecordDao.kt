/*
 * Suspend-based store of DisconnectRecord: bulk insert and delete, read all or those since a
 * threshold, and clear.
 */
package app.launcher.model

/**
 * 断开记录数据访问接口
 */
interface DisconnectRecordDao {
    suspend fun insert(vararg records: DisconnectRecord)

    suspend fun getSince(timeThreshold: Long): List<DisconnectRecord>

    suspend fun getAll(): List<DisconnectRecord>

    suspend fun clearAll()

    suspend fun delete(vararg records: DisconnectRecord)
}
