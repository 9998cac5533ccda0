/*
 * Three social networks: SOLBENO, FACEBOOK and GOOGLE.
 */
package net.solbeno.types

enum class SocialNetwork {
    SOLBENO, FACEBOOK, GOOGLE
}
