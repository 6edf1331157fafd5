/*
 * Sealed base declaring createValue, which takes a key and value and may return null.
 */
package app.factory

import bo.f_2
import mn.c_2

sealed class ValueFactory {
    abstract fun <T : Any> createValue(key: c_2<in T>, value: T): f_2<T>?
}
