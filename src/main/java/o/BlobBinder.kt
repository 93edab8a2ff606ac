package o

import androidx.sqlite.db.SupportSQLiteProgram

/**
 * This is the little binder to be able to keep array of bytes as one param
 */
class BlobBinder internal constructor(private val bytes: ByteArray?, private val index: Int) :
    (SupportSQLiteProgram) -> Unit {

    /**
     * A null array binds SQL NULL; otherwise the bytes go in as one blob parameter.
     */
    override fun invoke(it: SupportSQLiteProgram) = it.run {
        if (bytes == null) {
            bindNull(index)
        } else {
            bindBlob(index, bytes)
        }
    }
}
