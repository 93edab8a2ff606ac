/*
 * Holds a UPI app's health, and its defaults mean healthy and enabled. It can cross components
 * both as a Parcelable and through Java serialization.
 */
package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable
import com.alralin.commons.HealthStatus

/**
 * The backend's health for a UPI app or for UPI collect, with the banner to show for it.
 */
data class UpiAppHealth(
    val status: HealthStatus = HealthStatus.UP,
    val disabled: Boolean = false,
    val healthStatusIdentifier: Int = HealthStatus.UP.rank,
    val healthMessage: String = "",
    val healthIcon: String = "",
    val textColor: String = "",
    val backgroundColor: String = ""
) : Parcelable, java.io.Serializable {
    /** The health status under the name the UPI app list reads. */
    val upiAppHealthStatus: HealthStatus
        get() = status


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The status goes by name and is rebuilt with valueOf, so writer and reader must share the
        // same HealthStatus constant names, or reading throws.
        dest.writeString(status.name)
        // Booleans go as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(if (disabled) 1 else 0)
        // healthStatusIdentifier is stored on its own and is never derived from status, so a
        // parcel keeps whatever pair was built, for example DOWN with 1.
        dest.writeInt(healthStatusIdentifier)
        dest.writeString(healthMessage)
        dest.writeString(healthIcon)
        dest.writeString(textColor)
        dest.writeString(backgroundColor)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpiAppHealth> {
        /**
         * Reads mirror writeToParcel field for field. A null status string throws at !!, and the
         * strings go through orEmpty, so none comes back null.
         */
        override fun createFromParcel(source: Parcel) = UpiAppHealth(
            HealthStatus.valueOf(source.readString()!!),
            source.readInt() == 1,
            source.readInt(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<UpiAppHealth>(size)
    }
}
