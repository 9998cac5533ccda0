package net.solbeno.marketing.inapp

import android.content.Context
import android.net.Uri
import dagger.Reusable
import javax.inject.Inject
import net.solbeno.marketing.navigator.MarketingDeeplinkNavigator

/**
 * Navigates to the deeplink returned from [onClick] and the fallback deeplink returned from
 * [onError] in the provided [context].
 */
@Reusable
class NavigatingInAppMessageListener @Inject constructor(
    private val context: Context,
    private val navigator: MarketingDeeplinkNavigator
) : InAppMessageListener {

    override fun onDismiss() {
        // no-op
    }

    override fun onClick(uri: String?) {
        // A null uri is passed to Uri.parse as is; onError instead skips null.
        navigator.navigateToUri(context, Uri.parse(uri))
    }

    override fun onError(fallbackUri: String?) {
        // Without a fallback nothing happens when a message fails to display.
        fallbackUri?.let { navigator.navigateToUri(context, Uri.parse(it)) }
    }
}
