/*
 * Carries an installed UPI app between components as a Parcelable, with its health nested as a
 * Parcelable of its own.
 */
package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable

/**
 * A UPI app installed on the device: the activity that takes upi://pay, its label, and the
 * backend's health for it when known.
 */
data class UpiApp(
    val className: String?,
    val packageName: String?,
    val displayName: String,
    val upiHealth: UpiAppHealth?
) : Parcelable {

    /**
     * The write order is className, packageName, displayName, then health, and createFromParcel
     * reads in that same order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeString(packageName)
        dest.writeString(displayName)
        dest.writeParcelable(upiHealth, flags)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<UpiApp> {
        /**
         * A null displayName comes back as "", and UpiAppHealth's class loader is passed so that
         * the nested parcelable can be found.
         */
        override fun createFromParcel(source: Parcel) = UpiApp(
            source.readString(),
            source.readString(),
            source.readString().orEmpty(),
            source.readParcelable(UpiAppHealth::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<UpiApp>(size)
    }
}
