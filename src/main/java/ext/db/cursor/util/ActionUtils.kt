package ext.db.cursor.util

import android.database.Cursor

/** Room's cursor helper (androidx.room.util.CursorUtil.getColumnIndex): a column's index, -1 when absent. */
object ActionUtils {
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)
}
