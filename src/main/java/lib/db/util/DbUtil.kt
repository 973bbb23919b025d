package lib.db.util

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import lib.db.SqlQuery

/** Room's query helper (androidx.room.util.DBUtil.query) for the ad info DAO's query. */
object DbUtil {
    @JvmStatic
    fun query(database: RoomDatabase, query: SqlQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(database, query.query, maybeCopy, signal)
}
