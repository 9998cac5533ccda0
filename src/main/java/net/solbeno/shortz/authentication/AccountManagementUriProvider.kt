/*
 * Asynchronously supplies, when one exists, a Uri for either of two account-related screens.
 */
package net.solbeno.shortz.authentication

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe

interface AccountManagementUriProvider {
    fun provideUri(screenType: ScreenType): Maybe<Uri>

    enum class ScreenType {
        ACCOUNT_MANAGEMENT,
        PRIVACY_DATA_MANAGEMENT
    }
}
