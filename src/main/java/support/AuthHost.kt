/*
 * Any implementing screen must return a non-null AuthModel.
 */
package support

import com.alralin.commons.AuthModel

/** A payment screen that gives its payment's AuthModel to the sheets it shows. */
interface AuthHost {
    fun authModel(): AuthModel
}
