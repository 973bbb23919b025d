package core.persistence

import androidx.room.RoomDatabase
import core.sqlite.db.RefreshFragment
import core.sqlite.db.StatementRef
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Room's shared statement (androidx.room.SharedSQLiteStatement) with its cached statement and in-use flag readable,
 * as the generated DAOs hand the statement back through them.
 */
abstract class SharedSQLiteStatement(private val database: RoomDatabase) : androidx.room.SharedSQLiteStatement(database) {
    @JvmField
    val inUse = AtomicBoolean(false)

    @JvmField
    var cachedStatement: RefreshFragment? = null

    override fun acquire(): RefreshFragment {
        assertNotMainThread()
        if (!inUse.compareAndSet(false, true)) {
            return StatementRef(database.compileStatement(createQuery()))
        }
        return cachedStatement ?: StatementRef(database.compileStatement(createQuery())).also { cachedStatement = it }
    }

    override fun release(statement: androidx.sqlite.db.SupportSQLiteStatement) {
        if (statement === cachedStatement) {
            inUse.set(false)
        }
    }
}
