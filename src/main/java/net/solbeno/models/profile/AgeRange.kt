/*
 * Age brackets for profile demographics, with OTHER and UNKNOWN as catch-all values.
 */
package net.solbeno.models.profile

enum class AgeRange {
    FROM_13_TO_17,
    FROM_18_TO_24,
    FROM_25_TO_34,
    FROM_35_TO_44,
    FROM_45_TO_54,
    OTHER,
    UNKNOWN
}
