package core.sqlite.db

import androidx.sqlite.db.SupportSQLiteStatement

/** A compiled SQLite statement (androidx.sqlite's SupportSQLiteStatement) as the generated DAOs hold it. */
interface RefreshFragment : SupportSQLiteStatement

/** A SupportSQLiteStatement seen as RefreshFragment. */
class StatementRef(statement: SupportSQLiteStatement) : RefreshFragment, SupportSQLiteStatement by statement
