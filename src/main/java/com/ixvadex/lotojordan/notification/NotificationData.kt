/*
 * Carries a notification's title, message, image with optional size, and URL as a Parcelable, so
 * it can travel in intents and bundles. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.ixvadex.lotojordan.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationData(val title: String?,
                            val message: String?,
                            val image: String?,
                            val imageWidth: Double?,
                            val imageHeight: Double?,
                            val url: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(image)
        // A nullable double is written as an int flag: 0 for null, or 1 followed by the value. For
        // example, width 320.0 is written as 1 then 320.0.
        if (imageWidth == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(imageWidth)
        }
        if (imageHeight == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(imageHeight)
        }
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }

    }
}
