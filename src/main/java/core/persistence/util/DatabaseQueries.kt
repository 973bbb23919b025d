/*
 * Runs a pooled query on a Room database and returns its cursor, handing the wrapped
 * RoomSQLiteQuery straight to Room's query helper.
 */
package core.persistence.util

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import core.persistence.PooledQuery

/** Room's query helper (androidx.room.util.DBUtil.query) for a pooled query. */
object DatabaseQueries {
    /**
     * A null signal means the query cannot be cancelled.
     */
    @JvmStatic
    fun query(database: RoomDatabase, query: PooledQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(database, query.query, maybeCopy, signal)
}
