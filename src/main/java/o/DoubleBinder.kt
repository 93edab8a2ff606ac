package o

import androidx.sqlite.db.SupportSQLiteProgram

/**
 * This is the little binder to be able to keep Double as one param
 */
class DoubleBinder internal constructor(private val value: Double?, private val index: Int) :
    (SupportSQLiteProgram) -> Unit {

    /**
     * A null value binds SQL NULL; otherwise the value goes in as one double parameter.
     */
    override fun invoke(it: SupportSQLiteProgram) = it.run {
        if (value == null) {
            bindNull(index)
        } else {
            bindDouble(index, value)
        }
    }
}
