/*
 * Lists the ad networks known to the ads code; MOPUB is the only entry.
 */
package net.solbeno.shortz.ads.model

enum class AdProvider { MOPUB }
