/*
 * Enumerates the ad formats: banner, interstitial and rewarded video.
 */
package net.solbeno.shortz.ads.model

enum class AdType { BANNER, INTERSTITIAL, REWARDED_VIDEO }
