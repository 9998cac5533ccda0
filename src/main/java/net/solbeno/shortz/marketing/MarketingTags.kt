/*
 * Holds the tag string that SubscriptionInAppMessageValidator looks for among an in-app message's
 * tags.
 */
package net.solbeno.shortz.marketing

object MarketingTags {
    const val SUBSCRIPTION = "subscription"
}
