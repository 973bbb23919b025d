package core.persistence

import androidx.room.RoomSQLiteQuery

/** Room's pooled query (RoomSQLiteQuery): acquired with its SQL and argument count, bound, then released. */
class PooledQuery(val query: RoomSQLiteQuery) {

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun bindLong(index: Int, value: Long) = query.bindLong(index, value)

    fun bindNull(index: Int) = query.bindNull(index)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(sql: String, argumentCount: Int): PooledQuery = PooledQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
