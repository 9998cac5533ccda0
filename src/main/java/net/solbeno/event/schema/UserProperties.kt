/*
 * Collects user-level properties. Each method maps one fixed string key to a converted value and
 * forwards it to the set, append or increment call inherited from JsonPropertiesSetter, which is
 * constructed with Scope.User. Dates become day-month-year strings through toSimpleDate. Some
 * strings and enum names pass through titleCase. Two keys override the default scope. Callers
 * obtain an instance from of() or of(context) and then call the property methods they need. utm
 * splits a parameter map into five fixed UTM keys plus leftover key and value arrays.
 */
package net.solbeno.event.schema

import java.util.Date
import net.solbeno.types.ConsumeMethod
import net.solbeno.zeppa.event.core.JsonPropertiesSetter
import net.solbeno.zeppa.event.core.NotEventProperty
import net.solbeno.zeppa.event.core.Properties
import net.solbeno.zeppa.event.core.Scope

class UserProperties : JsonPropertiesSetter<UserProperties>(Scope.User) {

    /**
     * Only the calendar day is kept, because toSimpleDate's pattern drops the time of day.
     */
    fun appInstallDate(date: Date) = set("app_install_date", date.toSimpleDate())
    fun lastAppOpen(lastOpen: Date) = set("last_app_open", lastOpen.toSimpleDate())
    fun firstSearched(date: Date) = set("first_searched", date.toSimpleDate())
    fun lastSearched(date: Date) = set("last_searched", date.toSimpleDate())
    fun installPid(value: String?) = set("install_pid", value)
    fun installCampaign(value: String?) = set("install_campaign", value)
    fun installAdgroup(value: String?) = set("install_adgroup", value)
    fun installChannel(value: String?) = set("install_channel", value)
    fun installCreative(value: String?) = set("install_creative", value)
    fun installStatus(value: String?) = set("install_status", value)
    /**
     * Every tag is passed through titleCase, and the whole list goes out in one append as an
     * array, while contentTagsViewed appends a single tag per call.
     */
    fun contentTagsConsumed(tags: List<String>) =
        append("content_tags_consumed", tags.map(titleCase).toTypedArray())

    fun installMediaSource(value: String?) = set("install_media_source", value)

    // User properties special
    fun utm(parameters: Map<String, String>?) = apply {
        // A null map leaves everything unset, and apply still returns this instance.
        parameters ?: return@apply
        // Sorting into a copy means the removals below never change the caller's map. It also puts
        // the leftover keys in ascending order, so the two arrays at the end line up index by
        // index.
        val remaining = parameters.toSortedMap()
        // All five keys are always set, with null for any key missing from the map, because remove
        // then returns null. Example: {utm_source=a, ref=x, b=y} sets utm_source to a and the
        // other four keys to null, then sets uri_extra_keys to [b, ref] and uri_extra_values to
        // [y, x].
        setOf("utm_source", "utm_campaign", "utm_medium", "utm_content", "utm_term").forEach { key ->
            set(key, remaining.remove(key))
        }
        // Any keys left over are reported as parallel key/value arrays
        set("uri_extra_keys", remaining.keys.toTypedArray())
        set("uri_extra_values", remaining.values.toTypedArray())
    }
    fun userStatus(status: String) = set("user_status", status)
    /**
     * This is sent as the string "true" or "false", unlike paidSubscription and clockOutOfSync,
     * which pass the Boolean itself.
     */
    fun isAdTrackingGranted(granted: Boolean) = set("is_ad_tracking_granted_for_user", granted.toString())
    fun isSubscriptionActive(active: Boolean) = set("is_subscription_active", active.toString())
    fun contentViewed(title: String) = append("content_viewed", title)
    fun contentTagsViewed(tag: String) = append("content_tags_viewed", tag.titleCase)
    fun contentConsumed(title: String) = append("content_consumed", title)
    fun consumingMethodsUsed(method: ConsumeMethod) = append("consuming_methods_used", method.name.titleCase)
    fun incrementTimesEnabledNarration(by: Long) = increment("times_enabled_narration", by)
    fun incrementTimesDisabledNarration(by: Long) = increment("times_disabled_narration", by)
    fun incrementTotalContentCompleted(by: Long) = increment("total_content_completed", by)
    fun incrementTotalSubContentCompleted(by: Long) = increment("total_sub_content_completed", by)
    fun incrementTotalNumberOfSearches(by: Long) = increment("total_number_of_searches", by)
    fun incrementNumberOfMediaRewardAdsViewed(by: Long) = increment("number_of_media_reward_ads_viewed", by)
    fun incrementNumberOfSubContentRewardAdsViewed(by: Long) =
        increment("number_of_sub_content_reward_ads_viewed", by)

    fun incrementNumberOfReadingSessions(by: Long) = increment("number_of_reading_sessions", by)
    fun incrementNumberOfListeningSessions(by: Long) = increment("number_of_listening_sessions", by)
    /**
     * This counter always steps by one per call, unlike the counters above, which take a
     * caller-chosen amount.
     */
    fun incrementTotalNumberOfAppOpens() = increment("total_number_of_app_opens", 1L)
    fun incrementTotalNumberOfAppOpensBeforeSubscribing() =
        increment("total_number_of_app_opens_before_subscribing", 1L)

    fun incrementNumberOfStoryShares() = increment("number_of_times_shared_story", 1L)

    // User attributes
    @NotEventProperty
    fun ageRange(ageRange: String) = set("age_range", ageRange.titleCase)

    /**
     * Like ageRange, this is marked NotEventProperty and passed through titleCase before being
     * set.
     */
    @NotEventProperty
    fun gender(gender: String) = set("gender", gender.titleCase)
    fun interests(interestNames: Array<String>) = set("interests", interestNames)

    fun incrementNumberOfRanking() = increment("number_of_times_ranked_content", 1L)

    // Device metrics
    fun screenHeight(value: Int) = set("screen_height", value)
    fun screenWidth(value: Int) = set("screen_width", value)
    fun screenPPI(value: Int) = set("screen_ppi", value)
    fun scaleFactor(value: Float) = set("scale_factor", value)

    fun termsSearched(term: String) = append("terms_searched", term)
    fun subscriptionId(uuid: String?) = set("subscription_id", uuid)
    fun subscriptionSource(source: String) = set("subscription_source", source)
    fun subscriptionStockKeepingUnit(sku: String?) = set("subscription_sku", sku)
    fun paidSubscription(paymentActive: Boolean) = set("paid_subscription", paymentActive)

    // Environment info
    fun clientVersion(clientVersion: String?) = set("client_version", clientVersion)
    fun osVersion(osVersion: String?) = set("os_version", osVersion)
    fun deviceName(deviceName: String?) = set("device_name", deviceName)
    fun deviceBrand(brand: String?) = set("device_brand", brand)
    fun deviceModel(model: String?) = set("device_model", model)
    fun clockOutOfSync(notInSync: Boolean) = set("clock_out_of_sync", notInSync)
    /**
     * The third argument overrides the Scope.User given to the superclass, for this key only; zid
     * below does the same with Scope.Envelope.
     */
    fun experiment(id: String) = set("experiment", id, Scope.Internal)
    fun zid(id: String?) = set("zid", id, Scope.Envelope)

    fun hashedZid(md5: String) = set("hashed_zid", md5)

    companion object {
        @NotEventProperty
        @JvmStatic
        fun of() = UserProperties()

        // Creates a fresh instance and applies context(context) to it before returning it.
        @NotEventProperty
        @JvmStatic
        fun of(context: Properties) = of().context(context)
    }
}
