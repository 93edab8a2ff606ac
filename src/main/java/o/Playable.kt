/*
 * Equality over Variant values that also exposes an equality for the contained values.
 */
package o

interface Playable <A>: Equality<Variant<out A>> {

    fun valueEquality(): Equality<A>
    class Defaults {
    }
}
