/*
 * Fills marketing text placeholders with subscription prices. The input maps placeholder keys to
 * SKU ids, and each key with the price or intro-price prefix is looked up in a SKU-to-prices map.
 * That map comes from skuDetailsFromCache once the cache holds a value. Otherwise it comes from a
 * network request that fills the cache on success, so later calls skip the subscription API.
 */
package net.solbeno.shortz.marketing

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RetryWithExponentialBackoff
import net.solbeno.core.api.RxSchedulers
import net.solbeno.marketing.placeholders.PlaceholdersGenerator
import net.solbeno.subscription.SkuDetailsListState
import net.solbeno.subscription.SubscriptionApi

@Singleton
class SubscriptionPricePlaceholdersGenerator @Inject constructor(
    private val schedulers: RxSchedulers,
    private val subscriptionApi: SubscriptionApi
) : PlaceholdersGenerator {

    /**
     * Holds the latest SKU-to-prices map for every caller of this singleton; getSkuPricesSource
     * checks hasValue() to decide whether the network is needed.
     */
    private val skuDetailsFromCache: BehaviorProcessor<Map<String, SkuDetails>> =
        BehaviorProcessor.create()

    /**
     * Only keys are checked, so {"sku_price__m": "anything"} gives true even when that SKU is
     * unknown; unknown SKUs are dropped later in generatePlaceholders.
     */
    override fun hasPlaceholders(input: Map<String, String>): Single<Boolean> {
        return Single.just(
            input.filterKeys { key ->
                key.startsWith(PREFIX_SKU_PRICE) || key.startsWith(PREFIX_SKU_INTRO_PRICE)
            }.isNotEmpty()
        )
    }

    override fun generatePlaceholders(input: Map<String, String>): Single<Map<String, String>> {
        // firstOrError takes exactly one map, so the cached BehaviorProcessor, which never
        // completes, still yields a single result. Keys whose SKU is missing from the map are left
        // out rather than set to empty. Example: {"sku_price__m": "sub_m"} with sub_m priced
        // "4.99" gives {"sku_price__m": "4.99"}.
        return getSkuPricesSource()
            .observeOn(schedulers.computation())
            .firstOrError()
            .map { skuPricesMap ->
                val placeholdersMap = mutableMapOf<String, String>()

                // Prices
                placeholdersMap.putAll(
                    input
                        .filterKeys { key ->
                            key.startsWith(PREFIX_SKU_PRICE)
                        }
                        .filterValues { value ->
                            skuPricesMap.containsKey(value)
                        }
                        .map { (key, value) ->
                            key to (skuPricesMap[value]?.price ?: "")
                        }
                        .toMap()
                )

                // Intro Prices
                placeholdersMap.putAll(
                    input
                        .filterKeys { key ->
                            key.startsWith(PREFIX_SKU_INTRO_PRICE)
                        }
                        .filterValues { value ->
                            skuPricesMap.containsKey(value)
                        }
                        .map { (key, value) ->
                            key to (skuPricesMap[value]?.introPrice ?: "")
                        }
                        .toMap()
                )

                placeholdersMap
            }
    }

    private fun getSkuDetailsFromNetwork(): Flowable<Map<String, SkuDetails>> {
        return subscriptionApi.allSubscriptionDetails()
            .map { state ->
                if (state is SkuDetailsListState.Success) {
                    state.skuList.associate {
                        it.sku to SkuDetails(
                            price = it.price,
                            introPrice = it.introductoryPrice
                        )
                    }
                } else {
                    // Any state other than Success becomes an error, which lets the retryWhen
                    // below repeat the request with the configured backoff.
                    throw IllegalStateException("Unable to retrieve subscription details!")
                }
            }
            .doOnSuccess {
                // The map is offered to the cache only after a successful load, so hasValue()
                // stays false while requests keep failing.
                skuDetailsFromCache.offer(it)
            }
            .retryWhen(
                RetryWithExponentialBackoff(
                    retryCount = 1,
                    delayMs = 1000,
                    scheduler = schedulers.io()
                )
            )
            .toFlowable()
            .replay(1)
            .autoConnect()
    }

    private fun getSkuPricesSource(): Flowable<Map<String, SkuDetails>> {
        return if (skuDetailsFromCache.hasValue()) {
            skuDetailsFromCache
        } else {
            getSkuDetailsFromNetwork()
        }
    }

    private data class SkuDetails(
        val price: String,
        val introPrice: String
    )

    private companion object {
        const val PREFIX_SKU_PRICE = "sku_price__"
        const val PREFIX_SKU_INTRO_PRICE = "sku_intro_price__"
    }
}
