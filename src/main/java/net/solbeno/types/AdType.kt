/*
 * Three ad kinds: two reward ad variants and a banner.
 */
package net.solbeno.types

enum class AdType {
    SUB_CONTENT_REWARD_AD,
    MEDIA_REWARD_AD,
    BANNER_AD
}
