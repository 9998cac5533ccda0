/*
 * Parcelable navigation target holding a uri, class name, argument Bundle and uuid, with a NONE
 * sentinel.
 */
package net.solbeno.nav.api

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class NavDestination(
    val uri: Uri,
    val className: String,
    val arguments: Bundle,
    val uuid: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel exactly, or fields land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        Uri.writeToParcel(parcel, uri)
        parcel.writeString(className)
        parcel.writeBundle(arguments)
        parcel.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavDestination> {
            // This class's loader lets Parcelable values inside the bundle be rebuilt; !! throws
            // when a value comes back null.
            override fun createFromParcel(parcel: Parcel) = NavDestination(
                Uri.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                parcel.readBundle(NavDestination::class.java.classLoader)!!, parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<NavDestination>(size)
        }

        val NONE: NavDestination = NavDestination(Uri.EMPTY, "none", Bundle(), "none")
    }
}
