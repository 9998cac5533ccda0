/*
 * Declares an authorisation flow contract. Callers start the flow with a lifecycle, a fragment
 * manager and an optional origin, and then observe the result through the state stream. The other
 * methods take outcome events from the subscription, verification, paywall and pending-purchase
 * steps.
 */
package net.solbeno.authorisation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.nav.api.arguments.AuthorisationArguments

interface Authorisation {

    /**
     * The values emitted, and when they are emitted, are set by the implementing class.
     */
    val state: Flowable<AuthorisationState>

    /**
     * The origin defaults to null, so callers can leave it out.
     */
    fun startAuthProcess(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        origin: AuthorisationArguments.Origin? = null
    )

    fun authorisationCancel()
    fun successCloseDialog()

    fun subscriptionSuccess(skuDetails: SkuDetails)
    fun subscriptionCancel()
    fun subscriptionError()

    fun verificationSuccess()
    fun verificationCancel()
    fun verificationError()

    /**
     * The parameters match the fields of ImageUnlock.
     */
    fun paywallImageUnlocked(messageId: String, imageUrl: String)
    fun paywallEpisodeUnlocked(adViewId: String)
    fun paywallNoFill()
    fun paywallAdLoadError()

    fun pendingPurchaseCancel()
    fun pendingPurchaseSuccess()
    fun pendingPurchaseError()

    /**
     * Because the class is sealed, a when over these states can be exhaustive. Only EpisodeUnlock
     * and ImageUnlock carry data.
     */
    sealed class AuthorisationState {
        object None: AuthorisationState()
        object Loading: AuthorisationState()
        object Success: AuthorisationState()
        object Cancel: AuthorisationState()
        object Error: AuthorisationState()
        object NoAdFill: AuthorisationState()
        object AdLoadError: AuthorisationState()
        data class EpisodeUnlock(val adViewId: String): AuthorisationState()
        data class ImageUnlock(val messageId: String, val imageUrl: String) : AuthorisationState()
    }
}
