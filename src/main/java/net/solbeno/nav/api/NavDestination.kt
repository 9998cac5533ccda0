package net.solbeno.nav.api

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NavDestination(
    val uri: Uri,
    val className: String,
    val arguments: Bundle,
    val uuid: String,
) : Parcelable {

    companion object {
        /**
         * Placeholder destination with an empty Uri and "none" as class name and uuid.
         */
        val NONE: NavDestination = NavDestination(Uri.EMPTY, "none", Bundle(), "none")
    }
}
