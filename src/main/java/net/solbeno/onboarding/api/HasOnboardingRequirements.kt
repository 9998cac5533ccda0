/*
 * Lists the dependencies that onboarding code expects its host to expose: ads setup and consent,
 * Rx schedulers, navigation, remote config, event logging and app preferences.
 */
package net.solbeno.onboarding.api

import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.ads.AdConsent
import net.solbeno.shortz.ads.AdsInitializer
import net.solbeno.zeppa.event.core.EventLogger

interface HasOnboardingRequirements {
    val adsInitializer: AdsInitializer
    val adConsent: AdConsent
    val schedulers: RxSchedulers
    val navigator: Navigator
    val configApi: ConfigApi
    val eventLogger: EventLogger
    val appPreferences: AppPreferences
}
