/*
 * Holds an id paired with a display value. Two instances are equal when both fields match.
 * toString shows only the value.
 */
package app.model

class IdValue(val id: String, val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdValue) return false

        // Compares both fields, so the same value under another id counts as different.
        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Only the value is returned, so list widgets that use toString show it without the id.
     */
    override fun toString(): String {
        return value
    }
}
