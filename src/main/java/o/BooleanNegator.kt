/*
 * Function object that returns the logical negation of its Boolean argument.
 */
package o

object BooleanNegator : (Boolean) -> Boolean {
    override fun invoke(bool: Boolean): Boolean {
        return bool.not()
    }
}
