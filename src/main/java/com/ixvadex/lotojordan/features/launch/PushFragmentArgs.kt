package com.ixvadex.lotojordan.features.launch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvadex.lotojordan.notification.NotificationData
import java.io.Serializable

/**
 * Typed access to the notification argument of the push screen.
 */
public data class PushFragmentArgs(
    public val notificationData: NotificationData,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Checks Parcelable first, so a type that is both Parcelable and Serializable is stored as
        // a Parcelable. The key must match the one read in fromBundle.
        if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java)) {
            result.putParcelable("notificationData", this.notificationData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationData::class.java)) {
            result.putSerializable("notificationData", this.notificationData as Serializable)
        } else {
            throw UnsupportedOperationException(NotificationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.ixvadex.lotojordan.features.launch.PushFragmentArgs {
            // Sets the class loader so the Parcelable or Serializable NotificationData can be
            // rebuilt from the bundle.
            bundle.setClassLoader(com.ixvadex.lotojordan.features.launch.PushFragmentArgs::class.java.classLoader)
            // Either gets a non-null value or one of the branches below throws, so the value is
            // non-null at construction.
            val __notificationData : NotificationData?
            if (bundle.containsKey("notificationData")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationData::class.java))
                {
                    __notificationData =
                            bundle.get("notificationData") as NotificationData?
                    if (__notificationData == null) {
                        throw IllegalArgumentException(
                                "Argument \"notificationData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NotificationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, because no default value exists for this argument.
                throw IllegalArgumentException("Required argument \"notificationData\" is missing and does not have an android:defaultValue")
            }
            return com.ixvadex.lotojordan.features.launch.PushFragmentArgs(__notificationData)
        }
    }
}
