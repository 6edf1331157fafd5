/*
 * Wraps one value of any type, which may be null.
 */
package app.model

class ValueHolder(val value: Any?)
