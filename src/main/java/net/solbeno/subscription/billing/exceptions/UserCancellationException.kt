/*
 * Emitted by SingularPurchaseListener when billing reports USER_CANCELED.
 */
package net.solbeno.subscription.billing.exceptions

class UserCancellationException : Throwable()
