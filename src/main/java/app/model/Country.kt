/*
 * Represents a country that can be picked from a searchable list, and that Gson reads from and
 * writes to JSON under the keys code, name and dial_code. The list shows the label, which joins
 * name and dial code. Equality and hashing compare all three fields. toString gives only the dial
 * code.
 */
package app.model

import app.spinnerlist.SearchableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country(@field:Expose @field:SerializedName("code") private val code: String,
              @field:Expose @field:SerializedName("name") private val name: String,
              @field:Expose @field:SerializedName("dial_code") private val phonecode: String)
    : SearchableItem() {

    companion object {}

    /**
     * For example, name "France" with phonecode "+33" gives "France (+33)".
     */
    override fun getLabel(): String {
        return "$name ($phonecode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (phonecode != other.phonecode) return false

        return true
    }

    /**
     * Folds the three field hashes with factor 31, in the same order that equals compares them, so
     * equal countries hash alike.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + phonecode.hashCode()
        return result
    }

    override fun toString(): String {
        return phonecode
    }
}
