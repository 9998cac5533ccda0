/*
 * Gender choices for profile demographics, with OTHER and UNKNOWN as fallbacks.
 */
package net.solbeno.models.profile

enum class Gender {
    FEMALE,
    MALE,
    OTHER,
    UNKNOWN
}
