/*
 * Swaps the arguments, so compare(1, 2) is positive, and reversed returns the natural-order
 * object.
 */
package app.comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
