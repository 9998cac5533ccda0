/*
 * Builds a Paywall for a requested PaywallType. It takes the first emitted config, looks up the
 * paywall config under the mapped config type, then combines it with the current subscription SKU
 * details. Buttons with an UNKNOWN action or style are dropped. Subscription buttons are dropped
 * when no SKU details are available; otherwise their texts get the matched SKU's prices filled in.
 * A missing config entry, missing extras or an unmatched SKU make the returned Single fail with
 * IllegalStateException.
 */
package net.solbeno.authorisation.features.paywall

import com.android.billingclient.api.SkuDetails
import dagger.Reusable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.authorisation.features.paywall.model.Paywall
import net.solbeno.authorisation.features.paywall.model.PaywallButton
import net.solbeno.authorisation.features.paywall.model.PaywallButtonStyle
import net.solbeno.authorisation.features.paywall.model.PaywallCloseButton
import net.solbeno.authorisation.features.paywall.model.PaywallSubscriptionButton
import net.solbeno.authorisation.features.paywall.model.PaywallType
import net.solbeno.authorisation.features.paywall.model.PaywallWatchAdButton
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ConfigData
import net.solbeno.config.api.paywall.ConfigPaywallButtonAction
import net.solbeno.config.api.paywall.ConfigPaywallButtonStyle
import net.solbeno.config.api.paywall.ConfigPaywallType
import net.solbeno.config.api.paywall.PaywallButtonConfig
import net.solbeno.config.api.paywall.PaywallConfig
import net.solbeno.core.api.RxSchedulers
import net.solbeno.subscription.SkuDetailsListState
import net.solbeno.subscription.SubscriptionApi

@Reusable
class ConfigurablePaywallRepository @Inject constructor(
    private val configApi: ConfigApi,
    private val schedulers: RxSchedulers,
    private val subscriptionApi: SubscriptionApi
) : PaywallRepository {

    /**
     * Only the first config emission is used. If the config stream completes without emitting,
     * firstOrError fails with NoSuchElementException. The whole chain is subscribed on the io
     * scheduler.
     */
    override fun getPaywall(type: PaywallType): Single<Paywall> {
        return configApi.config()
            .configData()
            .firstOrError()
            .flatMap { config -> getPaywallConfig(type, config) }
            .flatMap { config -> getPaywall(config) }
            .subscribeOn(schedulers.io())
    }

    private fun getPaywallConfig(type: PaywallType, config: ConfigData): Single<PaywallConfig> {
        val myConfig = config.paywallConfig

        // A null config map and a missing key both end in an error rather than a default paywall.
        // For example, UNLOCK_EPISODE is looked up under UNLOCK_CHAPTER, so a config holding only
        // VIEW_IMAGE fails for it.
        return if (myConfig != null && myConfig.containsKey(type.toConfigPaywallType())) {
            Single.just(myConfig.getValue(type.toConfigPaywallType()))
        } else {
            Single.error(IllegalStateException("No paywall config found for type: $type"))
        }
    }

    private fun getPaywall(config: PaywallConfig): Single<Paywall> {
        // Any non-Success state is treated as an empty SKU list. Every SUBSCRIPTION button then
        // maps to null and is dropped, while watch-ad and close buttons remain.
        return subscriptionApi.allSubscriptionDetails()
            .observeOn(schedulers.io())
            .map { state ->
                if (state is SkuDetailsListState.Success) {
                    config.toPaywall(state.skuList)
                } else {
                    config.toPaywall(emptyList())
                }
            }
    }

    private fun PaywallConfig.toPaywall(skuDetails: List<SkuDetails>): Paywall {
        // Buttons are checked with isValid before conversion, so the UNKNOWN branches in
        // toPaywallButton and toPaywallStyle are not reached from here. A header subscription
        // button becomes null when no SKU details are available.
        val headerButton = headerButton
            ?.takeIf { button -> button.isValid() }
            ?.toPaywallButton(skuDetails)
        val validButtons = buttons
            .filter { button -> button.isValid() }
            .mapNotNull { button -> button.toPaywallButton(skuDetails) }

        // showDefaultCloseButton falls back to true when the config leaves it unset.
        return Paywall(
            title = title,
            subtitle = subtitle,
            description = description,
            descriptions = descriptions,
            headerButton = headerButton,
            buttons = validButtons,
            showDefaultCloseButton = showDefaultCloseButton ?: true
        )
    }

    private fun PaywallButtonConfig.toPaywallButton(skuDetails: List<SkuDetails>): PaywallButton? =
        when (action) {
            ConfigPaywallButtonAction.SUBSCRIPTION -> {
                // An empty list skips the button. A non-empty list must contain the SKU named in
                // extras; otherwise findSkuDetails throws and the whole Single fails.
                if (skuDetails.isNotEmpty()) {
                    val skuDetail = findSkuDetails(skuDetails)
                    PaywallSubscriptionButton(
                        skuDetails = skuDetail,
                        style = style.toPaywallStyle(),
                        text = fillSkuDetailsPlaceholders(text, skuDetail),
                        textBelow = textBelow?.let { fillSkuDetailsPlaceholders(it, skuDetail) },
                        showSeparatorBelow = showSeparatorBelow ?: false
                    )
                } else {
                    null
                }
            }
            ConfigPaywallButtonAction.WATCH_AD ->
                PaywallWatchAdButton(
                    style = style.toPaywallStyle(),
                    text = text,
                    textBelow = textBelow,
                    showSeparatorBelow = showSeparatorBelow ?: false
                )
            ConfigPaywallButtonAction.CLOSE ->
                PaywallCloseButton(
                    style = style.toPaywallStyle(),
                    text = text,
                    textBelow = textBelow,
                    showSeparatorBelow = showSeparatorBelow ?: false
                )
            ConfigPaywallButtonAction.UNKNOWN ->
                throw IllegalStateException("Unsupported paywall action: $this")
        }

    /**
     * The first SKU whose id equals the button's sku extra is used. No match throws
     * IllegalStateException.
     */
    private fun PaywallButtonConfig.findSkuDetails(
        skuDetails: List<SkuDetails>
    ): SkuDetails =
        checkNotNull(skuDetails.firstOrNull { details ->
            details.sku == getExtra(BUTTON_EXTRA_KEY_SKU)
        }) { "Missing required sku details" }

    /**
     * Throws IllegalStateException if extras is null or lacks the key. A SUBSCRIPTION button
     * config therefore needs an extras map with an sku entry.
     */
    private fun PaywallButtonConfig.getExtra(key: String): String =
        checkNotNull(checkNotNull(extras) {
            "Missing required extras map"
        }[key]) { "Missing required extras: $key" }

    /**
     * Every occurrence of each placeholder is replaced, and unknown placeholders are left as they
     * are. For example, "Only ${skuPrice}/month" with price "4.99" becomes "Only 4.99/month".
     */
    private fun fillSkuDetailsPlaceholders(
        text: String,
        skuDetail: SkuDetails
    ): String {
        var filledText = text
        val values = mapOf(
            PLACEHOLDER_KEY_SKU_PRICE to skuDetail.price,
            PLACEHOLDER_KEY_SKU_INTRO_PRICE to skuDetail.introductoryPrice
        )
        values.forEach { (key, value) ->
            val placeholder = "\${$key}"
            filledText = filledText.replace(placeholder, value)
        }
        return filledText
    }

    /**
     * Episode and image paywalls are stored under differently named config keys.
     */
    private fun PaywallType.toConfigPaywallType(): ConfigPaywallType = when (this) {
        PaywallType.ONBOARDING -> ConfigPaywallType.ONBOARDING
        PaywallType.UNLOCK_EPISODE -> ConfigPaywallType.UNLOCK_CHAPTER
        PaywallType.UNLOCK_IMAGE -> ConfigPaywallType.VIEW_IMAGE
    }

    private fun PaywallButtonConfig.isValid(): Boolean =
        action != ConfigPaywallButtonAction.UNKNOWN && style != ConfigPaywallButtonStyle.UNKNOWN

    private fun ConfigPaywallButtonStyle.toPaywallStyle(): PaywallButtonStyle = when (this) {
        ConfigPaywallButtonStyle.FILLED -> PaywallButtonStyle.FILLED
        ConfigPaywallButtonStyle.OUTLINED -> PaywallButtonStyle.OUTLINED
        ConfigPaywallButtonStyle.UNKNOWN -> throw IllegalStateException(
            "Unsupported paywall button style: $this"
        )
    }

    /**
     * BUTTON_EXTRA_KEY_SKU is the extras key naming a button's SKU. The other two are the names
     * matched inside ${...} in button texts.
     */
    companion object {
        const val BUTTON_EXTRA_KEY_SKU = "sku"
        const val PLACEHOLDER_KEY_SKU_PRICE = "skuPrice"
        const val PLACEHOLDER_KEY_SKU_INTRO_PRICE = "skuIntroPrice"
    }
}
