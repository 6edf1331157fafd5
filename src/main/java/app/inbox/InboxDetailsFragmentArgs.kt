/*
 * Rebuilds the navigation arguments for the inbox details screen from a Bundle, which must hold a
 * non-null InboxDTO under the key "item". fromBundle throws IllegalArgumentException when that key
 * is missing or holds null. It throws UnsupportedOperationException when InboxDTO is neither
 * Parcelable nor Serializable.
 */
package app.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvadex.lotojordan.data.api.dto.InboxDTO
import java.io.Serializable

data class InboxDetailsFragmentArgs(
    val item: InboxDTO,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxDetailsFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal InboxDTO
            // values.
            bundle.classLoader = InboxDetailsFragmentArgs::class.java.classLoader
            val __item : InboxDTO?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(InboxDTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(InboxDTO::class.java)) {
                    __item = bundle.get("item") as InboxDTO?
                } else {
                    throw UnsupportedOperationException(InboxDTO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present and still map to null, which fails here because item is
                // non-nullable.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return InboxDetailsFragmentArgs(__item)
        }
    }
}
