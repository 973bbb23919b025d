/*
 * Finds a cursor column's index by name through Room, which throws when the column is absent.
 */
package support.database.cursor.util

import android.database.Cursor

/** Room's cursor helper (androidx.room.util.CursorUtil.getColumnIndexOrThrow). */
object ActionUtils {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
