package o

import androidx.sqlite.db.SupportSQLiteProgram

/**
 * This is the little binder to be able to keep Long as one param
 */
class LongBinder internal constructor(private val value: Long?, private val index: Int) :
    (SupportSQLiteProgram) -> Unit {
    /**
     * A null value binds SQL NULL; otherwise the value goes in as one long parameter.
     */
    override fun invoke(it: SupportSQLiteProgram) {
        if (value == null) {
            it.bindNull(index)
        } else {
            it.bindLong(index, value)
        }
    }
}
