/*
 * Lists three rating outcomes, with UNDEFINED alongside POSITIVE and NEGATIVE.
 */
package net.solbeno.shortz.ranking.model

enum class LoggableRating {
    POSITIVE,
    NEGATIVE,
    UNDEFINED,
}
