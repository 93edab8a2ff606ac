/*
 * A one-argument function object that delegates each call to ValidationResults.mapSecond.
 */
package o

import kotlin.jvm.internal.Lambda

object ValidationMapperTwo : Lambda<ValidationResult>(1), Mapper {
    override fun invoke(p1: Any?): ValidationResult = ValidationResults.mapSecond(p1)
}
