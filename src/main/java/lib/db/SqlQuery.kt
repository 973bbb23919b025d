package lib.db

import androidx.room.RoomSQLiteQuery

/** Room's pooled query (RoomSQLiteQuery) under the name the ad info DAO uses: acquired, bound, then released. */
class SqlQuery(val query: RoomSQLiteQuery) {

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(sql: String, argumentCount: Int): SqlQuery = SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
