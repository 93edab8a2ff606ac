/*
 * Stateless comparator that leaves the order entirely to the first value's compareTo.
 */
package common

/**
 * Orders comparable values from smallest to largest.
 */
object NaturalComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
