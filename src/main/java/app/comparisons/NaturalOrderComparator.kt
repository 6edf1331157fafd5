/*
 * Compares with compareTo, and reversed returns the shared reverse-order object instead of
 * wrapping this one.
 */
package app.comparisons

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
