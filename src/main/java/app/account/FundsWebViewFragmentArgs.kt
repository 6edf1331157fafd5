/*
 * Carries the four arguments of the funds web view screen and converts them to and from a Bundle
 * under the keys name, amount, isSubscribe and subscribeCount. toBundle writes all four, and
 * fromBundle reads them back. fromBundle throws when name or amount is absent or null and gives
 * the other two defaults, so both methods must keep the same keys.
 */
package app.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

data class FundsWebViewFragmentArgs(
  val name: String,
  val amount: BigDecimal,
  val isSubscribe: Boolean,
  val subscribeCount: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("name", this.name)
    // BigDecimal implements Serializable but not Parcelable, so amount is stored with
    // putSerializable; for this type neither the Parcelable branch nor the error branch is
    // reached.
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putParcelable("amount", this.amount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putSerializable("amount", this.amount as Serializable)
    } else {
      throw UnsupportedOperationException(BigDecimal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isSubscribe", this.isSubscribe)
    result.putInt("subscribeCount", this.subscribeCount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FundsWebViewFragmentArgs {
      // The class loader is set before any read so that the serialized amount can be rebuilt.
      bundle.setClassLoader(FundsWebViewFragmentArgs::class.java.classLoader)
      val name : String?
      if (bundle.containsKey("name")) {
        name = bundle.getString("name")
        if (name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val amount : BigDecimal?
      if (bundle.containsKey("amount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // get returns an untyped value, so anything other than a BigDecimal stored under amount
          // fails here with a ClassCastException.
          amount = bundle.get("amount") as BigDecimal?
          if (amount == null) {
            throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // These two are optional: a bundle holding only name and amount yields isSubscribe false and
      // subscribeCount 0.
      val isSubscribe : Boolean = if (bundle.containsKey("isSubscribe")) {
        bundle.getBoolean("isSubscribe")
      } else {
        false
      }
      val subscribeCount : Int = if (bundle.containsKey("subscribeCount")) {
        bundle.getInt("subscribeCount")
      } else {
        0
      }
      return FundsWebViewFragmentArgs(name, amount, isSubscribe, subscribeCount)
    }
  }
}
