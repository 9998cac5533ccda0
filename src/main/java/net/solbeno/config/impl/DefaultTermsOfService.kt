/*
 * Derives terms-of-service state from the config stream by comparing the config's acceptTos value
 * with the hash stored in preferences. Both streams drop every config emission while a forced
 * upgrade is pending, so they emit nothing until forceUpgrade is NONE. The preference is read at
 * each emission, so a newly stored hash only shows on the next config.
 */
package net.solbeno.config.impl

import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.ForceUpgradeType
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.api.AppPreferences

@Singleton
class DefaultTermsOfService @Inject constructor(
    private val appConfig: AppConfig,
    private val appPreferences: AppPreferences
) : TermsOfService {

    override fun tosAccepted(): Flowable<Boolean> {
        return appConfig.configData()
            .filter { it.forceUpgrade == ForceUpgradeType.NONE }
            .map { it.acceptTos == appPreferences.tosAcceptedHash }
    }

    override fun shouldShowTosDialog(): Flowable<TermsOfService.TosDialogData> {
        return appConfig.configData()
            .filter { it.forceUpgrade == ForceUpgradeType.NONE }
            .map {
                // The first flag is true when the stored hash differs from the config value; the
                // second is true when any hash has been stored.
                TermsOfService.TosDialogData(
                    it.acceptTos != appPreferences.tosAcceptedHash,
                    appPreferences.tosAcceptedHash.isNotEmpty()
                )
            }
    }
}
