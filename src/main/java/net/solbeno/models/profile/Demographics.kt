/*
 * Profile age and gender pair; both default to UNKNOWN when omitted.
 */
package net.solbeno.models.profile

data class Demographics(
    val age: AgeRange = AgeRange.UNKNOWN,
    val gender: Gender = Gender.UNKNOWN,
)
