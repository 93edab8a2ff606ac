/*
 * Runs a read-only SQL query against a SupportSQLiteDatabase by storing each string argument as a
 * binding closure keyed by its index. When query hands this object to the database, the database
 * calls bindTo, which replays those closures onto the compiled program. The resulting cursor is
 * wrapped in AndroidQueryCursor. execute always throws and close does nothing.
 */
package o

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class SqlQuery(
    private val sql: String,
    private val database: SupportSQLiteDatabase,
    private val argCount: Int
) : SqlStatement,
    SupportSQLiteQuery {
    private val bindings =
        mutableMapOf<Int, (SupportSQLiteProgram) -> Unit>()

    override fun executeQuery(): QueryCursor = query()

    override fun execute() {
        unsupported()
    }

    override fun bindString(index: Int, value: String?) {
        // A second bind at the same index replaces the earlier closure, so only the last value for
        // that index is bound.
        bindings[index] = {
            if (value == null) {
                it.bindNull(index)
            } else {
                it.bindString(index, value)
            }
        }
    }

    fun unsupported(): Nothing {
        throw UnsupportedOperationException()
    }

    fun query(): AndroidQueryCursor {
        // The database reads getSql and calls bindTo on this object, so bindings must be set
        // before this call.
        return AndroidQueryCursor(database.query(this))
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        bindings.values.forEach {
            it(statement)
        }
    }

    override fun getSql(): String {
        return sql
    }

    override fun toString(): String {
        return sql
    }

    override fun close() {
        // ignore close
    }

    override fun getArgCount(): Int {
        return argCount
    }
}
