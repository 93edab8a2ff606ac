/*
 * Interface joining Style and Foldable for F; its nested Defaults class declares no members.
 */
package o

interface Traverse<F> : Style<F>, Foldable<F> {

    class Defaults

}
