/*
 * Comparison helpers where nulls sort before any value: compareBy applies the selectors in order
 * and returns the first nonzero result, and naturalOrder hands out the shared natural-order
 * comparator.
 */
package app.comparisons

fun <T: Comparable<*>?> compareValues(a: T, b: T): Int {
    // The identity check comes first, so compareValues(null, null) returns 0 instead of -1.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    a as Comparable<T & Any>
    return a.compareTo(b)
}

private fun <T> compareBySelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (fn in selectors) {
        val v1 = fn(a)
        val v2 = fn(b)
        val diff = compareValues(v1, v2)
        if (diff != 0) return diff
    }
    return 0
}

public fun <T> compareBy(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    require(selectors.isNotEmpty()) { "Failed requirement." }
    return compareBySelectors(a, b, selectors)
}

public fun <T: Comparable<T>?> naturalOrder(): Comparator<T> =
    NaturalOrderComparator as Comparator<T>
