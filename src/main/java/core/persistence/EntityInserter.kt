package core.persistence

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import core.sqlite.db.RefreshFragment
import core.sqlite.db.StatementRef
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Room's insertion adapter (androidx.room.EntityInsertionAdapter) binding entities to a RefreshFragment statement,
 * with its cached statement and in-use flag readable as the generated DAOs hand the statement back through them.
 */
abstract class EntityInserter<T>(private val database: RoomDatabase) : EntityInsertionAdapter<T>(database) {
    @JvmField
    val inUse = AtomicBoolean(false)

    @JvmField
    var cachedStatement: RefreshFragment? = null

    abstract fun bind(statement: RefreshFragment, entity: T)

    override fun bind(statement: SupportSQLiteStatement, entity: T) =
        bind(statement as? RefreshFragment ?: StatementRef(statement), entity)

    override fun acquire(): RefreshFragment {
        assertNotMainThread()
        if (!inUse.compareAndSet(false, true)) {
            return StatementRef(database.compileStatement(createQuery()))
        }
        return cachedStatement ?: StatementRef(database.compileStatement(createQuery())).also { cachedStatement = it }
    }

    override fun release(statement: SupportSQLiteStatement) {
        if (statement === cachedStatement) {
            inUse.set(false)
        }
    }
}
