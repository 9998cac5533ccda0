/*
 * Subscription periods, one of three: yearly, monthly or weekly.
 */
package net.solbeno.types

enum class SubscriptionType{
    YEARLY,
    MONTHLY,
    WEEKLY
}
